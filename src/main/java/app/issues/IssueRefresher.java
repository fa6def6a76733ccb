/*
 * Contract for a runnable that refreshes and reports success or an ErrorMessage to a listener.
 */
package app.issues;

import errors.ErrorMessage;

public interface IssueRefresher extends Runnable {

    void refresh(IssueRefreshListener listener);

    interface IssueRefreshListener {
        void onSuccess();

        void onError(ErrorMessage message);
    }
}
