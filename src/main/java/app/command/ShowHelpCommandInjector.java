package app.command;

import app.config3.AppConfiguration;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

/**
 * Sets the settings, opener and navigator on a ShowHelpServiceCommand.
 * The navigator is required by ShowHelpCommand.execute().
 */
public abstract class ShowHelpCommandInjector {

    public static void injectSettings(ShowHelpServiceCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectOpener(ShowHelpServiceCommand command, IssuesPresenter opener) {
        command.opener = opener;
    }

    public static void injectNavigator(ShowHelpCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
