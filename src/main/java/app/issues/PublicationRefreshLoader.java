/*
 * Refetches the controller's remembered issue by id and reports it as an update, as unchanged, or
 * as an error.
 */
package app.issues;

import model.IssueResponse;
import errors.ErrorMessage;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

class PublicationRefreshLoader implements PageLoader {

    private final PublicationController controller;
    private final RalsaviaService dataSource;

    PublicationRefreshLoader(PublicationController controller, RalsaviaService dataSource) {
        this.controller = controller;
        this.dataSource = dataSource;
    }

    /**
     * With no remembered issue id, or with an empty feed, the result is unchanged. For example, a
     * null lastIssueId calls onUnchanged without a request, and a count of 2 calls onIssueUpdated,
     * which merges into the controller's data.
     */
    @Override
    public void loadPage(int pageIndex, boolean forceRefresh) {
        try {
            String key = controller.getLastIssueId();
            if (key == null) {
                controller.onUnchanged();
            } else {
                IssueResponse loaded = dataSource.getIssueFeed(key, forceRefresh);
                if(loaded.getCount() == 0) {
                    controller.onUnchanged();
                } else {
                    controller.onIssueUpdated(loaded);
                }
            }
        } catch (IOException e) {
            // The exception is copied into a final local so the anonymous ErrorMessage can read
            // its message. postError puts it on the main thread.
            final Exception cause = e;
            ErrorMessage message = new ErrorMessage() {
                @Override
                public String getMessage() {
                    return cause.getMessage();
                }
            };
            controller.postError(message);
        } catch (ApiException e) {
            final Exception cause = e;
            ErrorMessage message = new ErrorMessage() {
                @Override
                public String getMessage() {
                    return cause.getMessage();
                }
            };
            controller.postError(message);
        }
    }
}
