package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker field on an IssueOpenCommand.
 */
public abstract class IssueTrackerInjector {

    public static void injectTracker(IssueOpenCommand command, IssueTarget issueService) {
        command.tracker = issueService;
    }
}
