package app.command;

import navigation.IssueTarget;

/**
 * The navigator is required by ShowAboutCommand.execute().
 */
public abstract class ShowAboutCommandInjector {

    public static void injectNavigator(ShowAboutCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
