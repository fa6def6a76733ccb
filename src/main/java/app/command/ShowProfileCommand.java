/*
 * Prepares navigation and then shows the profile screen through the navigator, which the
 * constructor's AppInjector call receives this instance to fill.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class ShowProfileCommand extends BaseCommand {

    IssueTarget navigator;

    ShowProfileCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectShowProfileCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        navigator.showProfile(activity);
    }
}
