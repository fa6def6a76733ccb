package app.command;

import analytics.Dispatcher;
import navigation.IssueTarget;

/**
 * Sets analytics on a ShowProfileTrackedCommand.
 * The navigator is required by ShowProfileCommand.execute().
 */
public abstract class ShowProfileCommandInjector {

    public static void injectAnalytics(ShowProfileTrackedCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }

    public static void injectNavigator(ShowProfileCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
