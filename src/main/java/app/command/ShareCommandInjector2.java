package app.command;

import app.issues.IssueListLoader;
import navigation.IssueTarget;

/**
 * Sets the tracker and navigator on a ShareNavigatingCommand.
 */
public abstract class ShareCommandInjector2 {

    public static void injectTracker(ShareNavigatingCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectNavigator(ShareNavigatingCommand command, IssueListLoader navigator) {
        command.navigator = navigator;
    }
}
