package app.command;

import analytics.Dispatcher;
import navigation.IssueTarget;

/**
 * Sets analytics on a ShowProfileTrackedCommand.
 * The tracker is required by ShowProfileCommand.execute().
 */
public abstract class ShowProfileCommandInjector {

    public static void injectAnalytics(ShowProfileTrackedCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }

    public static void injectTracker(ShowProfileCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
