package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a ReadIssueCommand.
 */
public abstract class ReadIssueCommandInjector {

    public static void injectTracker(ReadIssueCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
