package app.issues;

/**
 * Gives the publication id a use case currently shows.
 */
public interface TitleProvider {
    /**
     * In IssueListInteractor this stays null until the first list arrives.
     */
    String getShownPublicationId();
}
