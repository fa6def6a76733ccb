package app.command;

import androidx.fragment.app.FragmentActivity;
import presentation.NewsstandNavigator;

/** A newsstand command with the newsstand's navigator (NewsstandCommandInjector). */
public abstract class NewsstandNavigatingCommand extends NewsstandCommand {
    NewsstandNavigator newsstandNavigator;

    /**
     * Injects nothing itself; the navigator stays null until its injector sets it.
     */
    NewsstandNavigatingCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
