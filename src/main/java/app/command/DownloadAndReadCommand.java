/*
 * Opens the first issue of a content bundle's feed for reading, and fetches the bundle when none
 * is cached. execute() shows the wait dialog and then either uses the cached bundle directly or
 * fetches one. A loaded bundle goes to openIssueForReading, which loads the feed's issues and
 * executes a READ link for the first of them. Each listener path ends in dismissWaitDialog, so the
 * dialog closes on success, on error and on no-change results alike.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import content.ContentSource;
import errors.ErrorMessage;
import app.issues.IssuesPresenter;
import app.link.RalsaviaLink;
import model.IssueBundle;
import model.IssueSnapshot;
import model.IssuesPayload;
import navigation.IssueTarget;
import app.support.AppInjector;

import java.net.URISyntaxException;
import java.util.List;

public class DownloadAndReadCommand extends BaseCommand {

    IssuesPresenter issueOpener;
    ContentSource issueDownloader;
    IssueTarget navigator;

    DownloadAndReadCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectDownloadAndReadCommand(this);
    }

    private void downloadIssue() {

        showWaitDialog();

        // A cached bundle skips fetching, so the listener below, with its dismiss in onFinished,
        // is used only when nothing is cached.
        IssueBundle cachedBundle = issueDownloader.getCachedBundle();

        if (cachedBundle != null)
            openIssueForReading(cachedBundle);
        else {
            issueDownloader.fetchBundle(new ContentSource.Listener() {
                @Override
                public void onError(ErrorMessage errorMessage) {
                    dismissWaitDialog();
                }

                @Override
                public void onLoaded(IssueBundle bundle) {
                    // The wait dialog stays up here; onFinished closes it, and so does the issue
                    // listener once its result arrives.
                    readDownloadedIssue(DownloadAndReadCommand.this, bundle);
                }

                @Override
                public void onFinished(IssueBundle bundle) {
                    dismissWaitDialog();
                }
            });
        }
    }

    @Override
    public void execute() {
        downloadIssue();
    }

    private void openIssueForReading(IssueBundle bundle) {

        String feedId = bundle.getFeedId();

        issueOpener.loadIssues(feedId, new IssuesPresenter.IssuesListener() {
            @Override
            public void onError(ErrorMessage errorMessage) {
                dismissWaitDialog();
            }

            @Override
            public void onIssuesLoaded(String feedId, IssuesPayload issues, List list) {

                IssueSnapshot firstIssue = issues.getIssue(0);
                try {
                    RalsaviaLink.create(activity, String.format("ralsavia://READ/%s/%s/%s",
                            firstIssue.getPublicationCode(), firstIssue.getIssueCode(), 0)).open().execute();
                } catch (URISyntaxException e) {
                    // A malformed link is only logged, and the dialog is still dismissed below.
                    e.printStackTrace();
                }
                dismissWaitDialog();
            }

            @Override
            public void onNoChanges() {
                dismissWaitDialog();
            }

            @Override
            public void onIssuesRefreshed(String feedId, IssuesPayload issues, List list) {
                dismissWaitDialog();
            }

            @Override
            public void onRefreshError() {
                dismissWaitDialog();
            }
        });
    }

    static void readDownloadedIssue(DownloadAndReadCommand command, IssueBundle bundle) {
        command.openIssueForReading(bundle);
    }
}
