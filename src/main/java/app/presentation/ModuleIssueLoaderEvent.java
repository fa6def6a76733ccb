/*
 * An empty class with no fields, constructors or methods declared.
 */
package app.presentation;

public class ModuleIssueLoaderEvent {
}
