/*
 * Declares an empty public class with no members at all.
 */
package app.ebook;

public class DialogListeners {
}
