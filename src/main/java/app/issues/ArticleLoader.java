package app.issues;

/**
 * Loads an article; the DI graph provides it, no members are used.
 */
public interface ArticleLoader {
}
