package app.command;

import analytics.Dispatcher;
import navigation.IssueTarget;

/**
 * Both the tracker and analytics are used in every execute().
 */
public abstract class NewsstandCommandInjector2 {

    public static void injectTracker(NewsstandCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectAnalytics(NewsstandCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }
}
