/*
 * Shows a loading state, asks the content source for a publication's issues on the background
 * executor, and receives the result through its own callback methods. Each loaded issue is rebuilt
 * from its JSON and passed through a purchase handler built from the stored transactions. The
 * finished list is then posted to the main thread for the view. attachView must run before
 * loadIssues, because the view field is read directly.
 */
package app.presentation;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.ArrayList;
import java.util.List;

import app.presentation2.IssueListView;
import app.viewmodel.IssueListViewModel;
import billing.PurchaseHandler;
import content.ContentSource;
import errors.ErrorMessage;
import model.IssuesPayload;
import settings.SettingsStore;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/**
 * Loads a publication's issues from the content source, off the main thread, into an issue list view; an issue
 * a held purchase covers comes marked purchased.
 */
public class PublicationIssueListPresenter implements ContentSource.Callback {
    private final ContentSource source;
    private final BackgroundExecutor background;
    private final MainThreadExecutor mainThread;
    private final SettingsStore purchases;
    private IssueListView view;

    public PublicationIssueListPresenter(ContentSource source, BackgroundExecutor background, MainThreadExecutor mainThread,
                                         SettingsStore purchases) {
        this.source = source;
        this.background = background;
        this.mainThread = mainThread;
        this.purchases = purchases;
    }

    public void attachView(IssueListView view, IssueListViewModel viewModel) {
        this.view = view;
    }

    public void loadIssues(String publicationId) {
        view.showLoading();
        // The source is given this presenter as its callback, so the result comes back through
        // onIssuesLoaded or onError.
        background.execute(() -> source.loadIssues(publicationId, null, this));
    }

    @Override
    public void onIssuesLoaded(String publicationId, IssuesPayload payload, List<PPArchivedIssue> archive) {
        List<IssueModel> issues = new ArrayList<>();
        // The handler is rebuilt on each load from the store's current transactions, so purchases
        // stored since the previous load are applied too.
        PurchaseHandler handler = new PurchaseHandler(null, new PurchasedTransactionList(purchases.getTransactions()));
        for (int i = 0; i < payload.getIssueCount(); i++) {
            issues.add(new IssueModel((PPIssue) new PPIssue().setData(payload.getIssue(i).toString())));
            // Index i is the issue just added, so each issue has its purchased status written into
            // its JSON before the list reaches the view.
            handler.handle(issues.get(i));
        }
        mainThread.post(() -> {
            view.hideLoading();
            // An empty payload shows the no-issues state instead of appending an empty list.
            if (issues.isEmpty()) view.showNoIssues();
            else view.appendIssues(issues);
        });
    }

    @Override
    public void onError(ErrorMessage error) {
        mainThread.post(() -> {
            view.hideLoading();
            view.showMessage(error.getMessage());
        });
    }
}
