package app.command;

import app.config3.AppConfiguration;
import threading.BackgroundExecutor;
import app.network.RalsaviaService;

/**
 * Static setters that write ReaderCommand's service, settings and executor fields one at a time;
 * each call replaces whatever value that field held before.
 */
public abstract class ReaderCommandInjector {

    public static void injectService(ReaderCommand command, RalsaviaService service) {
        command.service = service;
    }

    public static void injectSettings(ReaderCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    public static void injectExecutor(ReaderCommand command, BackgroundExecutor executor) {
        command.executor = executor;
    }
}
