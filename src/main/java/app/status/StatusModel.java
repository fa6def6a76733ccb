/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.status;

public class StatusModel {
}
