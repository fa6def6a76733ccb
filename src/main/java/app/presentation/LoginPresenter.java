/*
 * An empty class with no state and no lifecycle methods.
 */
package app.presentation;

public class LoginPresenter {
}
