package app.command;

import navigation.IssueTarget;

/**
 * Sets the navigator field on a FallbackLinkCommand.
 */
public abstract class FallbackLinkCommandInjector {

    public static void injectNavigator(FallbackLinkCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
