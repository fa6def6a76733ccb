package app.command;

import androidx.fragment.app.FragmentActivity;
import app.config3.AppConfiguration;
import app.issues.IssuesPresenter;

/** A help command with the settings and an issue opener (ShowHelpCommandInjector). */
public abstract class ShowHelpServiceCommand extends ShowHelpCommand {
    AppConfiguration settings;
    IssuesPresenter opener;

    /**
     * Injects nothing itself; the settings and opener stay null until its injector sets them.
     */
    ShowHelpServiceCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
