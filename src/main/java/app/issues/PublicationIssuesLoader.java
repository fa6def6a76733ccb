package app.issues;

import content.ContentSource;
import model.IssuesPayload;
import errors.ErrorMessage;

import java.util.List;

/**
 * Loads the current publication's issues
 */
class PublicationIssuesLoader implements IssuesLoader, ContentSource.IssuesResultCallback {

    private final IssueListInteractor interactor;
    private final ContentSource source;
    private ContentSource.IssuesResultCallback callback;

    public PublicationIssuesLoader(IssueListInteractor interactor, ContentSource source) {
        this.interactor = interactor;
        this.source = source;
    }


    @Override
    public void onError(ErrorMessage message) {
        callback.onError(message);
    }

    /**
     * This loader only starts the list, so a more-issues reply is treated as a misuse.
     */
    @Override
    public void onMoreIssues(String id, IssuesPayload payload, List issues) {
        throw new IllegalArgumentException("More Issues Api Request cannot initialize the list of issues");
    }

    /**
     * The callback is stored first because a synchronous reply reaches it through this object. A
     * null current issue id reports empty without a request; the list comes in the feed's order (only
     * a READ link's issue is moved first).
     */
    @Override
    public void loadIssues(String publicationId, ContentSource.IssuesResultCallback callback) {
        this.callback = callback;
        String issueId = interactor.getCurrentIssueId();
        if (issueId == null) {
            this.callback.onEmpty();
        } else {
            this.source.loadIssues(publicationId, null, this);
        }
    }

    @Override
    public void onIssuesLoaded(String publicationId, IssuesPayload issues, List result) {
        callback.onIssuesLoaded(publicationId, issues, result);
    }

    @Override
    public void onEmpty() {
        callback.onEmpty();
    }
}
