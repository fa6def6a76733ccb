package app.command;

import navigation.IssueTarget;
import presentation.NewsstandNavigator;

/**
 * Sets the tracker and navigator on a NewsstandNavigatingCommand.
 */
public abstract class NewsstandCommandInjector {

    public static void injectTracker(NewsstandNavigatingCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectNavigator(NewsstandNavigatingCommand command, NewsstandNavigator navigator) {
        command.navigator = navigator;
    }
}
