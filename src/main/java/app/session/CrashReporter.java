/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.session;

public class CrashReporter {
}
