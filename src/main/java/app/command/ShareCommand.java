package app.command;

import androidx.fragment.app.FragmentActivity;
import app.config3.AppConfiguration;
import app.network.RalsaviaService;

/** A share command with the service and settings (ShareCommandInjector). */
public abstract class ShareCommand extends ShareIssuesCommand {
    RalsaviaService service;
    AppConfiguration settings;

    /**
     * Injects nothing itself; the service and settings stay null until its injector sets them.
     */
    ShareCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
