package app.command;

import app.config3.AppConfiguration;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

/**
 * Sets the settings, opener and tracker on a ShowHelpServiceCommand.
 * The tracker is required by ShowHelpCommand.execute().
 */
public abstract class ShowHelpCommandInjector {

    public static void injectSettings(ShowHelpServiceCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectOpener(ShowHelpServiceCommand command, IssuesPresenter opener) {
        command.opener = opener;
    }

    public static void injectTracker(ShowHelpCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
