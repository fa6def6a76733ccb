package app.command;

import navigation.IssueTarget;

/**
 * The navigator is required by ShowNotificationsCommand.execute().
 */
public abstract class ShowNotificationsCommandInjector {

    /**
     * Overwrites any navigator already set; passing null clears it.
     */
    public static void injectNavigator(ShowNotificationsCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
