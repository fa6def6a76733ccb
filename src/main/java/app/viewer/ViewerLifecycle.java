package app.viewer;

/**
 * The lifecycle side of a viewer; no members are used.
 */
public interface ViewerLifecycle {
}
