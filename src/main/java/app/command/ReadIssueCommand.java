/*
 * Opens the configuration's current issue in the reader, or the latest issue when there is none.
 * execute() calls hasCurrentIssue, which checks the snapshot's publication code, and then builds
 * and executes either a READ link or an OPENLATESTISSUE link through RalsaviaLink. The snapshot is
 * fetched again on each currentIssueModel call, using the app's display metrics and screen info.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.util.IssueIdGenerator;
import app.config3.AppConfiguration;
import app.issues.IssueListLoader;
import app.issues.IssuesPresenter;
import app.link.RalsaviaLink;
import model.IssueSnapshot;
import navigation.IssueTarget;
import app.support.AppInjector;
import reader.ui.AppHolder;

import java.net.URISyntaxException;

public class ReadIssueCommand extends BaseCommand {

    AppConfiguration configuration;
    IssuesPresenter issueOpener;
    IssueListLoader issueListLoader;
    IssueTarget navigator;

    ReadIssueCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectReadIssueCommand(this);
    }

    private IssueSnapshot currentIssueModel() {
        return configuration.getCurrentIssue(AppHolder.getInstance().getDisplayMetrics(), AppHolder.getScreenInfo());
    }

    private void openIssueReader() {
        IssueSnapshot snapshot = currentIssueModel();
        // The generator takes the issue code first and then the publication code, while the link
        // lists the publication code first.
        int issueId = new IssueIdGenerator().generate(snapshot.getIssueCode(), snapshot.getPublicationCode());
        try {
            RalsaviaLink.create(activity, String.format("ralsavia://READ/%s/%s/%s",
                    snapshot.getPublicationCode(), snapshot.getIssueCode(), issueId)).open().execute();
        } catch (URISyntaxException e) {
            // A malformed link is only logged, and nothing opens.
            e.printStackTrace();
        }
    }

    private void openLatestIssue() {
        try {
            RalsaviaLink.create(activity, "ralsavia://OPENLATESTISSUE").open().execute();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private boolean hasCurrentIssue() {
        return currentIssueModel().getPublicationCode() != null;
    }

    @Override
    public void execute() {

        if (hasCurrentIssue())
            openIssueReader();
        else
            openLatestIssue();
    }
}
