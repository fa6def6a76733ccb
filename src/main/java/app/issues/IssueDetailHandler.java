/*
 * Fetches a card for the view's publication id and gives it to the view through setIssue. An
 * IOException or ApiException is wrapped in an ErrorMessage, which carries only the exception's
 * message text, and passed to notifyError.
 */
package app.issues;

import model.CardModel;
import errors.ErrorMessage;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

/**
 * Loads the item for the view's publication id and hands it to the view.
 */
class IssueDetailHandler implements ToggleCallback {

    private final IssueLoadInteractor view;
    private final RalsaviaService dataSource;

    public IssueDetailHandler(IssueLoadInteractor view, RalsaviaService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void loadCard(boolean refresh) {
        try {
            // The refresh flag is passed to the service unchanged. The publication id is read from
            // the view once per call.
            CardModel data = dataSource.getPublicationCard(view.getPublicationId(), refresh);
            view.setIssue(data);
        } catch (IOException e) {
            // The exception is copied into a final local so the anonymous ErrorMessage can read it
            // when getMessage is called later.
            final Exception cause = e;
            ErrorMessage message = new ErrorMessage() {
                @Override
                public String getMessage() {
                    return cause.getMessage();
                }
            };
            view.notifyError(message);
        } catch (ApiException e) {
            final Exception cause = e;
            ErrorMessage message = new ErrorMessage() {
                @Override
                public String getMessage() {
                    return cause.getMessage();
                }
            };
            view.notifyError(message);
        }
    }
}
