package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by RefreshCommand.execute().
 */
public abstract class RefreshCommandInjector {

    public static void injectTracker(RefreshCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
