package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by ShowAboutCommand.execute().
 */
public abstract class ShowAboutCommandInjector {

    public static void injectTracker(ShowAboutCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
