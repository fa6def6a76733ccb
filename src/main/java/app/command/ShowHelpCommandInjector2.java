package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by ShowHelpCommand.execute().
 */
public abstract class ShowHelpCommandInjector2 {

    public static void injectTracker(ShowHelpCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
