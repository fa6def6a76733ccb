/*
 * Contract for a runnable that loads and reports success or an ErrorMessage to a listener.
 */
package app.issues;

import errors.ErrorMessage;

public interface IssueLoader extends Runnable {

    void load(IssueLoadListener listener);

    interface IssueLoadListener {
        void onSuccess();

        void onError(ErrorMessage message);
    }

}
