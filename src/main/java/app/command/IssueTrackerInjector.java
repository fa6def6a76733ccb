package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker field on an IssueCommand.
 */
public abstract class IssueTrackerInjector {

    public static void injectTracker(IssueCommand command, IssueTarget issueService) {
        command.tracker = issueService;
    }
}
