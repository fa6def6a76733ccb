/*
 * Declares an empty public class with no fields or methods.
 */
package app.inject;

public class PlayerModel {
}
