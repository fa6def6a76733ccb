package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a ReadIssueTrackedCommand.
 */
public abstract class ReadIssueCommandInjector {

    public static void injectTracker(ReadIssueTrackedCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
