/*
 * An empty class with no fields, methods or behaviour.
 */
package app.menu;

public class ToolbarAccountManager {
}
