/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.support;

public class TrackingModel {
}
