package app.command;

import navigation.IssueTarget;

/**
 * The navigator is required by RefreshCommand.execute().
 */
public abstract class RefreshCommandInjector {

    public static void injectNavigator(RefreshCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
