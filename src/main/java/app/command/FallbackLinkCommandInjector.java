package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker field on a FallbackLinkCommand.
 */
public abstract class FallbackLinkCommandInjector {

    public static void injectTracker(FallbackLinkCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
