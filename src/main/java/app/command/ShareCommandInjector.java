package app.command;

import app.config3.AppConfiguration;
import app.issues.IssueListLoader;
import navigation.IssueTarget;
import app.network.RalsaviaService;

/**
 * Sets the services and tracker on a ShareCommand.
 * Sets the tracker and issue list loader on a ShareNavigatingCommand.
 */
public abstract class ShareCommandInjector {

    public static void injectService(ShareCommand command, RalsaviaService service) {
        command.service = service;
    }

    public static void injectSettings(ShareCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectTracker(ShareCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectTracker(ShareNavigatingCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectIssueListLoader(ShareNavigatingCommand command, IssueListLoader issueListLoader) {
        command.issueListLoader = issueListLoader;
    }
}
