package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by ShowNotificationsCommand.execute().
 */
public abstract class ShowNotificationsCommandInjector {

    public static void injectTracker(ShowNotificationsCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
