package app.command;

import navigation.IssueTarget;

/**
 * The navigator is required by ShowSettingsCommand.execute().
 */
public abstract class ShowSettingsCommandInjector {

    public static void injectNavigator(ShowSettingsCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
