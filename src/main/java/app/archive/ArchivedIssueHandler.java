/*
 * Issue handler for the ARCHIVED state. It matches an issue when the extras hold an archived issue
 * that the issue itself reports as the same archived issue. The constructor passes its arguments
 * straight to the base handler.
 */
package app.archive;

import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import settings.SettingsStore;

import app.config3.AppConfiguration;

import states.IssueState;

public class ArchivedIssueHandler extends IssueHandler {

    public ArchivedIssueHandler(IssueDetailsFragment fragment, AppConfiguration config, SettingsStore store) {
        super(fragment, config, store);
    }

    @Override
    public IssueState getState() {
        return IssueState.ARCHIVED;
    }

    @Override
    public boolean matches(Bundle extras, IssueModel issue) {
        // If the extras have no value under this key, getParcelable returns null, and matches
        // returns false without asking the issue.
        PPArchivedIssue archivedIssue = extras.getParcelable("PPArchivedIssue.intent.key");
        return (archivedIssue != null && issue.isSameArchivedIssue(archivedIssue));
    }
}
