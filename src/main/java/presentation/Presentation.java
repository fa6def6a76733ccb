/*
 * Declares an empty class with no fields or methods.
 */
package presentation;

public class Presentation {
}
