/*
 * Refreshes the current screen through the navigator. prepareNavigation is called first, as in the
 * other navigator-backed commands, and arguments are not read.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class RefreshCommand extends BaseCommand {

    IssueTarget navigator;

    RefreshCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectRefreshCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.refresh(activity);
    }
}
