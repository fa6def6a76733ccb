/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.rating;

public class RatingModel {
}
