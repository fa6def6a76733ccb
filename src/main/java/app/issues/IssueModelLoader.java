package app.issues;

/**
 * Loads issue models; the DI graph provides it, no members are used.
 */
public interface IssueModelLoader {
}
