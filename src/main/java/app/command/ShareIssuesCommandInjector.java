package app.command;

import content.ContentSource;
import navigation.IssueTarget;

/**
 * Sets the tracker on a ShareIssuesCommand.
 * Both the tracker and the issue store are used by execute().
 */
public abstract class ShareIssuesCommandInjector {

    public static void injectTracker(ShareIssuesCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectIssueStore(ShareIssuesCommand command, ContentSource issueStore) {
        command.issueStore = issueStore;
    }
}
