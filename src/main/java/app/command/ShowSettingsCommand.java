/*
 * Prepares navigation and then opens settings through the navigator; execute() uses only that
 * field and never reads the argument string.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class ShowSettingsCommand extends BaseCommand {

    IssueTarget navigator;

    ShowSettingsCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectShowSettingsCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.showSettings(activity);
    }
}
