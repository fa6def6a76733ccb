/*
 * Static setters for ReadIssueCommand's four package-private fields; each call writes one field
 * and replaces any earlier value.
 */
package app.command;

import app.config3.AppConfiguration;
import app.issues.IssueListLoader;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

/**
 * Fills ReadIssueCommand's dependencies; configuration is required by execute().
 */
public abstract class ReadIssueCommandInjector {

    /**
     * Supplies the source of the current issue snapshot, which decides between reading that issue
     * and opening the latest one.
     */
    public static void injectConfiguration(ReadIssueCommand command, AppConfiguration configuration) {
        command.configuration = configuration;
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
