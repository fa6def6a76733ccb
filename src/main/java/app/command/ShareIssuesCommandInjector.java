package app.command;

import content.ContentSource;
import navigation.IssueTarget;

/**
 * Sets the navigator on a ShareIssuesCommand.
 * Both the navigator and the issue store are used by execute().
 */
public abstract class ShareIssuesCommandInjector {

    public static void injectNavigator(ShareIssuesCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    public static void injectIssueStore(ShareIssuesCommand command, ContentSource issueStore) {
        command.issueStore = issueStore;
    }
}
