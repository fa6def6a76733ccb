/*
 * Contract for a runnable that takes an index and reports back an IssueUpdate or an ErrorMessage.
 */
package app.issues;

import model.IssueUpdate;
import errors.ErrorMessage;

public interface IssueListListener extends Runnable {
    void onResult(int index, IssueResultCallback callback);

    interface IssueResultCallback {
        void onUpdated(IssueUpdate update);
        void onError(ErrorMessage message);
    }
}
