/*
 * Issue handler that reports the NULL state. It matches an issue when the extras carry a list of
 * deleted issues that contains one the issue reports as the same issue.
 */
package app.archive;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import settings.SettingsStore;

import app.config3.AppConfiguration;

import android.os.Bundle;

import java.util.ArrayList;

import states.IssueState;

public class DeletedIssueHandler extends IssueHandler {
    public DeletedIssueHandler(IssueDetailsFragment fragment, AppConfiguration config, SettingsStore store) {
        super(fragment, config, store);
    }

    @Override
    public IssueState getState() {
        return IssueState.NULL;
    }

    @Override
    public boolean matches(Bundle extras, IssueModel issue) {
        @SuppressWarnings("unchecked") ArrayList<PPIssue> issueList = extras.getParcelableArrayList(
                "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST");
        // A missing or empty list gives false, and null entries in the list are skipped.
        if (issueList != null && issueList.size() > 0) {
            for (PPIssue deletedIssue : issueList) {
                // The search stops at the first matching entry.
                if (deletedIssue != null && issue.isSameIssue(deletedIssue)) {
                    return true;
                }
            }
        }
        return false;
    }

}
