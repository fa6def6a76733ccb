package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

/**
 * Shows notifications; its arguments are ignored.
 */
public class ShowNotificationsCommand extends BaseCommand {

    IssueTarget tracker;

    ShowNotificationsCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectUserModel(this);
    }

    @Override
    public void execute() {

        // Navigation is prepared before showing notifications.
        tracker.prepareNavigation(activity);
        tracker.showNotifications(activity);
    }
}
