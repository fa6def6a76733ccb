package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a ShareIssuesCommand.
 */
public abstract class ShareIssuesCommandInjector {

    public static void injectTracker(ShareIssuesCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
