package app.command;

import analytics.Dispatcher;
import navigation.IssueTarget;
import presentation.NewsstandNavigator;

/**
 * Sets the navigator and newsstand navigator on a NewsstandNavigatingCommand.
 * Both the navigator and analytics are used in every execute().
 */
public abstract class NewsstandCommandInjector {

    public static void injectNavigator(NewsstandCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    public static void injectNewsstandNavigator(NewsstandNavigatingCommand command, NewsstandNavigator newsstandNavigator) {
        command.newsstandNavigator = newsstandNavigator;
    }

    public static void injectAnalytics(NewsstandCommand command, Dispatcher analytics) {
        command.analytics = analytics;
    }
}
