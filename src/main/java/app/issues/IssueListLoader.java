/*
 * Contract for a runnable that loads an issue bundle and reports it, a page of it, or an error to
 * one callback.
 */
package app.issues;

import model.Document;
import model.IssueBundle;
import errors.ErrorMessage;

public interface IssueListLoader extends Runnable {

    void loadIssues(IssueListCallback callback);

    interface IssueListCallback {
        void onError(ErrorMessage error);
        void onLoaded(IssueBundle data);
        void onPageLoaded(IssueBundle data, Document response);
    }

}
