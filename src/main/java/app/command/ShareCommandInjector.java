package app.command;

import app.config3.AppConfiguration;
import navigation.IssueTarget;
import app.network.RalsaviaService;

/**
 * Sets the services and tracker on a ShareCommand.
 */
public abstract class ShareCommandInjector {

    public static void injectFirstService(ShareCommand command, RalsaviaService service) {
        command.service = service;
    }

    public static void injectSecondService(ShareCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectTracker(ShareCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
