package app.command;

import app.config3.AppConfiguration;
import app.issues.IssueListLoader;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

/**
 * Fills ReadIssueCommand's dependencies; issueStore is required by execute().
 */
public abstract class ReadIssueCommandInjector {

    public static void injectIssueStore(ReadIssueCommand command, AppConfiguration issueStore) {
        command.issueStore = issueStore;
    }

    public static void injectIssueOpener(ReadIssueCommand command, IssuesPresenter issuesPresenter) {
        command.issueOpener = issuesPresenter;
    }

    public static void injectIssueListLoader(ReadIssueCommand command, IssueListLoader issueListLoader) {
        command.issueListLoader = issueListLoader;
    }

    public static void injectNavigator(ReadIssueCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
