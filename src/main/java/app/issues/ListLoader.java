package app.issues;

/**
 * Loads a list; the DI graph provides it, no members are used.
 */
public interface ListLoader {
}
