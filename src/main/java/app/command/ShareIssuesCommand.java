/*
 * Shares the cached content bundle's issue list through the navigator after preparing navigation.
 * With no cached bundle it only prepares navigation and returns.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import content.ContentSource;
import model.IssueBundle;
import navigation.IssueTarget;
import app.support.AppInjector;

import java.util.ArrayList;

public class ShareIssuesCommand extends BaseCommand {

    IssueTarget navigator;
    ContentSource issueStore;

    ShareIssuesCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectShareIssuesCommand(this);
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);

        // Nothing is shared before a bundle is cached.
        IssueBundle bundle = issueStore.getCachedBundle();
        if (bundle == null) return;
        // The raw list from the bundle is passed to shareIssues as it is.
        ArrayList issues = bundle.getIssueList();
        navigator.shareIssues(activity, issues);
    }
}
