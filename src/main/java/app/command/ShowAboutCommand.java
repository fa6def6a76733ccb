/*
 * Shows the about screen after preparing navigation; unlike the other show calls, showAbout takes
 * no activity, and arguments are not read.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class ShowAboutCommand extends BaseCommand {

    IssueTarget navigator;

    ShowAboutCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectShowAboutCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.showAbout();
    }
}
