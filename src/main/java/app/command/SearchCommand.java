/*
 * Opens search through the navigator. Unlike several sibling commands it does not call
 * prepareNavigation first, and it reads no arguments.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import navigation.IssueTarget;
import app.support.AppInjector;

public class SearchCommand extends BaseCommand {

    IssueTarget navigator;

    SearchCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectSearchCommand(this);
    }

    @Override
    public void execute() {
        navigator.openSearch(activity);
    }
}
