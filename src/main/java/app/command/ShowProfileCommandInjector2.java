package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by ShowProfileCommand.execute().
 */
public abstract class ShowProfileCommandInjector2 {

    public static void injectTracker(ShowProfileCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
