/*
 * An empty class with no fields, methods or behaviour.
 */
package app.overlay;

public class MessageModel {
}
