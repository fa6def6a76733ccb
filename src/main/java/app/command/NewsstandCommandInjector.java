package app.command;

import analytics.Dispatcher;
import navigation.IssueTarget;
import presentation.NewsstandNavigator;

/**
 * Sets the tracker and newsstand navigator on a NewsstandNavigatingCommand.
 * Both the tracker and analytics are used in every execute().
 */
public abstract class NewsstandCommandInjector {

    public static void injectTracker(NewsstandCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectNewsstandNavigator(NewsstandNavigatingCommand command, NewsstandNavigator newsstandNavigator) {
        command.newsstandNavigator = newsstandNavigator;
    }

    public static void injectAnalytics(NewsstandCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }
}
