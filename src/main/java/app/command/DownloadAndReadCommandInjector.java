package app.command;

import content.ContentSource;
import app.issues.IssuesPresenter;
import navigation.IssueTarget;

/**
 * The downloader and opener are both used by execute().
 */
public abstract class DownloadAndReadCommandInjector {

    public static void injectIssueOpener(DownloadAndReadCommand command, IssuesPresenter issuesPresenter) {
        command.issueOpener = issuesPresenter;
    }

    public static void injectTracker(DownloadAndReadCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectIssueDownloader(DownloadAndReadCommand command, ContentSource issueDownloader) {
        command.issueDownloader = issueDownloader;
    }
}
