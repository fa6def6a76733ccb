package app.command;

import analytics.Dispatcher;

/**
 * Sets analytics on a ShowProfileTrackedCommand.
 */
public abstract class ShowProfileCommandInjector {

    public static void injectAnalytics(ShowProfileTrackedCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }
}
