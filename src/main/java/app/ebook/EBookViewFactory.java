/*
 * Declares an empty public class with nothing declared inside.
 */
package app.ebook;

public class EBookViewFactory {
}
