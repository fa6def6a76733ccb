package app.issues;

import errors.ErrorMessage;
import model.CardModel;

/**
 * Loads the card of the current publication, then refreshes it by the current issue, reporting to its
 * listener; the ToggleCallback handlers do the loading and report back here.
 */
public interface IssueLoadInteractor extends IssueLoader {
    String getPublicationId();

    String getIssueId();

    /**
     * In DetailLoader this stores the card and switches later loads to refreshing by issue id.
     */
    void setIssue(CardModel card);

    void updateIssue(CardModel card);

    /**
     * In DetailLoader this reports success even when nothing was loaded.
     */
    void notifyEmpty();

    void notifyError(ErrorMessage message);
}
