/*
 * An empty class with no fields, constructors or methods declared.
 */
package app.runtime;

public class SessionStore {
}
