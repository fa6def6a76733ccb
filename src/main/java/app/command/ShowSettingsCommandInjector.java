package app.command;

import navigation.IssueTarget;

/**
 * The tracker is required by ShowSettingsCommand.execute().
 */
public abstract class ShowSettingsCommandInjector {

    public static void injectTracker(ShowSettingsCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
