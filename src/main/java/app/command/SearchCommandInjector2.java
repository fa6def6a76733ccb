package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by SearchCommand.execute().
 */
public abstract class SearchCommandInjector2 {

    public static void injectTracker(SearchCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
