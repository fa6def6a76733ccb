/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.overlay;

public class NotificationModel {
}
