package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a ShareIssueCommand.
 */
public abstract class ShareIssueCommandInjector {

    public static void injectTracker(ShareIssueCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
