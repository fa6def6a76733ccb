package app.issues;

import entity.Document;
import entity.IssueBundle;
import errors.ErrorMessage;

public interface IssueListLoader extends Runnable {

    /**
     * The callback must be non-null.
     */
    void loadIssues(IssueListCallback callback);

    interface IssueListCallback {
        void onError(ErrorMessage error);
        void onLoaded(IssueBundle data);
        void onPageLoaded(IssueBundle data, Document response);
    }

}
