/*
 * Declares an empty public class; it holds no state or behaviour.
 */
package app.ebook;

public class BackLibraryPageFactory {
}
