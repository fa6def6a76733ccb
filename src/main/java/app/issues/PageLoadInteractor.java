package app.issues;

/**
 * Loads the pages of a feed; the DI graph provides it, no members are used.
 */
public interface PageLoadInteractor {
}
