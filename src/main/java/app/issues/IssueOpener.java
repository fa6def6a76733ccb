/*
 * Contract for a runnable issue opener: open takes an issue key, a model and a callback, and the
 * result comes back as a file request, a ready issue or an error message.
 */
package app.issues;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import issuefile.IssueFileRequest;
import errors.ErrorMessage;

public interface IssueOpener extends Runnable {

    interface Callback {

        void onLoaded(IssueFileRequest request);

        void onIssueReady(PPIssue issue);

        void onError(ErrorMessage message);
    }

    void open(String issueKey, IssueOpener.Callback callback, IssueModel issue);
}
