package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker field on a JsonModel.
 */
public abstract class FallbackLinkCommandInjector {

    public static void injectTracker(JsonModel command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
