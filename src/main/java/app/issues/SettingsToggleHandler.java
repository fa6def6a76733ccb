/*
 * Fetches a card for the view's current issue id and passes it to updateIssue. With no issue id it
 * calls notifyEmpty instead. An IOException or ApiException is passed to notifyError as an
 * ErrorMessage that carries only the message text.
 */
package app.issues;

import model.CardModel;
import errors.ErrorMessage;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

/**
 * Loads the item for the view's current issue id, or reports that there is none.
 */
class SettingsToggleHandler implements ToggleCallback {

    private final IssueLoadInteractor view;
    private final RalsaviaService dataSource;

    public SettingsToggleHandler(IssueLoadInteractor view, RalsaviaService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void loadCard(boolean refresh) {
        try {
            // getIssueId is read twice, once for this check and again for the request. The value
            // fetched is the second read.
            if (view.getIssueId() == null) {
                view.notifyEmpty();
            } else {
                CardModel data = dataSource.getIssueCard(view.getIssueId(), refresh);
                view.updateIssue(data);
            }
        } catch (IOException e) {
            // The exception is copied into a final local so the anonymous ErrorMessage can read it
            // when asked.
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
