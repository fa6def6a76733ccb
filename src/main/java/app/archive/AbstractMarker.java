/*
 * Abstract class with no members, so subclasses inherit only Object's behaviour.
 */
package app.archive;

public abstract class AbstractMarker {
}
