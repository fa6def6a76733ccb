/*
 * Static setters for fields of ShareCommand and ShareNavigatingCommand; each writes one field and
 * replaces any earlier value.
 */
package app.command;

import app.config3.AppConfiguration;
import app.issues.IssueListLoader;
import navigation.IssueTarget;
import app.network.RalsaviaService;

/**
 * Sets the services and navigator on a ShareCommand.
 * Sets the navigator and issue list loader on a ShareNavigatingCommand.
 */
public abstract class ShareCommandInjector {

    public static void injectService(ShareCommand command, RalsaviaService service) {
        command.service = service;
    }

    public static void injectSettings(ShareCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectNavigator(ShareCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    /**
     * Overload of the setter above, chosen at compile time by the declared type of the command
     * argument.
     */
    public static void injectNavigator(ShareNavigatingCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    /**
     * The issue list loader is set only on ShareNavigatingCommand; there is no setter here for it
     * on ShareCommand.
     */
    public static void injectIssueListLoader(ShareNavigatingCommand command, IssueListLoader issueListLoader) {
        command.issueListLoader = issueListLoader;
    }
}
