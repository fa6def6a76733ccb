package app.command;

import androidx.fragment.app.FragmentActivity;
import app.issues.IssueListLoader;

/** A share command with an issue list loader (ShareCommandInjector). */
public abstract class ShareNavigatingCommand extends ShareIssuesCommand {
    IssueListLoader issueListLoader;

    /**
     * Injects nothing itself; the loader stays null until its injector sets it.
     */
    ShareNavigatingCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
