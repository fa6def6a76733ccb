/*
 * An abstract BaseCommand that fills its own service, settings and search navigator during
 * construction through AppInjector. Subclasses can rely on them from their constructor bodies on.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import app.config3.AppConfiguration;
import app.network.RalsaviaService;
import app.support.AppInjector;
import presentation.SearchNavigator;

/** A command that works on the search: its fields come from SearchCommandInjector. */
public abstract class SearchServiceCommand extends BaseCommand {
    RalsaviaService service;
    AppConfiguration settings;
    SearchNavigator searchNavigator;

    SearchServiceCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
        // Runs after super(...), so the base has already taken the activity and arguments, and
        // before any subclass constructor body runs.
        AppInjector.injectSearchService(this);
    }

    /**
     * Package-private accessor, so only classes in this package read the navigator this way.
     */
    SearchNavigator getSearchNavigator() {
        return searchNavigator;
    }
}
