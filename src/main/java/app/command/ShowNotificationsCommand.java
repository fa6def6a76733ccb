/*
 * Prepares navigation and then shows notifications through the injected navigator, which execute()
 * reads and so must be set before then; arguments are ignored.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class ShowNotificationsCommand extends BaseCommand {

    IssueTarget navigator;

    ShowNotificationsCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectShowNotificationsCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.showNotifications(activity);
    }
}
