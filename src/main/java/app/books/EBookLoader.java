/*
 * A class with no fields or methods, only the implicit default constructor.
 */
package app.books;

public class EBookLoader {
}
