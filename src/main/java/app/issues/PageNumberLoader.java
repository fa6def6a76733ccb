/*
 * Fetches an issue by the controller's page index and reports it, an empty result or an error back
 * to the controller.
 */
package app.issues;

import model.IssueResponse;
import errors.ErrorMessage;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

class PageNumberLoader implements PageLoader {

    private final PublicationController controller;
    private final RalsaviaService dataSource;

    PageNumberLoader(PublicationController controller, RalsaviaService dataSource) {
        this.controller = controller;
        this.dataSource = dataSource;
    }

    /**
     * The page index is passed as the id to getIssueById. For example, a count of 0 calls onEmpty,
     * while a count of 3 calls onIssueLoaded, which also switches the controller to its refresh
     * loader.
     */
    @Override
    public void loadPage(int pageIndex, boolean refresh) {
        try {
            IssueResponse data = dataSource.getIssueById(pageIndex, refresh);
            if(data.getCount() == 0) {
                controller.onEmpty();
            } else {
                controller.onIssueLoaded(data);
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
