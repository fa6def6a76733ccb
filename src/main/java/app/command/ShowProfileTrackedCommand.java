/*
 * An abstract ShowProfileCommand with a package-private analytics Dispatcher set from outside. The
 * constructor leaves it null and only forwards its arguments.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;
import analytics.Dispatcher;

/** A profile command that also tracks (ShowProfileCommandInjector). */
public abstract class ShowProfileTrackedCommand extends ShowProfileCommand {
    Dispatcher analytics;

    ShowProfileTrackedCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
