/*
 * An abstract BaseCommand with three package-private fields: service, settings and executor. The
 * constructor leaves all three null, so they must be set before a subclass uses them.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;
import app.config3.AppConfiguration;
import app.network.RalsaviaService;
import threading.BackgroundExecutor;

/** A command on the reader's services (ReaderCommandInjector). */
public abstract class ReaderCommand extends BaseCommand {
    RalsaviaService service;
    AppConfiguration settings;
    BackgroundExecutor executor;

    ReaderCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
