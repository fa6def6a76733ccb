package app.command;

import app.config3.AppConfiguration;
import navigation.IssueTarget;

/**
 * Both the link service and the navigator must be set before execute().
 */
public abstract class ExternalLinkCommandInjector {

    public static void injectLinkService(ExternalLinkCommand command, AppConfiguration linkService) {
        command.linkService = linkService;
    }

    public static void injectNavigator(ExternalLinkCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
