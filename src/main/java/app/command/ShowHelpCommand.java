/*
 * Prepares navigation on the activity and then shows help through the injected navigator; the
 * argument string is not read.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class ShowHelpCommand extends BaseCommand {

    IssueTarget navigator;

    ShowHelpCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectShowHelpCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.showHelp(activity);
    }
}
