package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a ShareIssuesTrackedCommand.
 */
public abstract class ShareIssuesCommandInjector {

    public static void injectTracker(ShareIssuesTrackedCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
