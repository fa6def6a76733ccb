/*
 * Static setters that write DownloadAndReadCommand's package-private fields. execute() reads
 * issueDownloader and openIssueForReading reads issueOpener, so both must be set first.
 */
package app.command;

import content.ContentSource;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

public abstract class DownloadAndReadCommandInjector {

    public static void injectIssueOpener(DownloadAndReadCommand command, IssuesPresenter issuesPresenter) {
        command.issueOpener = issuesPresenter;
    }

    public static void injectNavigator(DownloadAndReadCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    /**
     * Supplies both the cached-bundle lookup and the fetch used by downloadIssue.
     */
    public static void injectIssueDownloader(DownloadAndReadCommand command, ContentSource issueDownloader) {
        command.issueDownloader = issueDownloader;
    }
}
