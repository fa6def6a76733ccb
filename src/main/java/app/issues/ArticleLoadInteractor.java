package app.issues;

/**
 * The article loader the DI graph builds on; no members are used.
 */
public class ArticleLoadInteractor implements ArticleLoader {
}
