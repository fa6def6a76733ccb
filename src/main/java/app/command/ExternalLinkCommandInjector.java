package app.command;

import app.config3.AppConfiguration;
import navigation.IssueTarget;

/**
 * Both the link service and the tracker must be set before execute().
 */
public abstract class ExternalLinkCommandInjector {

    public static void injectLinkService(ExternalLinkCommand command, AppConfiguration linkService) {
        command.linkService = linkService;
    }

    public static void injectTracker(ExternalLinkCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
