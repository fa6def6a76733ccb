/*
 * Declares an empty public class with no fields or methods.
 */
package app.presentation;

public class DialogHelper {
}
