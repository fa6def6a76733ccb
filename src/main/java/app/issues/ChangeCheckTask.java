package app.issues;

import model.IssuesPayload;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

import threading.BackgroundExecutor;

/**
 * Requests a refresh when the issue loaded for the view's publication id no longer
 * matches the publication id shown by the view.
 */
class ChangeCheckTask implements Runnable {

    private final RalsaviaService dataSource;
    private final IssuesPresenter view;
    private final BackgroundExecutor executor;

    ChangeCheckTask(IssuesPresenter view, RalsaviaService dataSource, BackgroundExecutor executor) {
        this.view = view;
        this.dataSource = dataSource;
        this.executor = executor;
    }

    public void schedule() {
        executor.execute(this);
    }


    @Override
    public void run() {
        // Any IOException or ApiException is swallowed, leaving the view unchanged.
        try {
            String id = view.getPublicationId();
            // Without a publication id there is nothing to compare against.
            if(id != null) {
                IssuesPayload data = dataSource.getPublicationIssues(id);
                String current = view.getShownPublicationId();
                // A null shown id skips the refresh. A null publication id from the data still
                // differs from a non-null shown id.
                if (current != null && !current.equals(data.getPublicationId())) {
                    view.requestRefresh();
                }
            }
        } catch (IOException e) {
        } catch (ApiException e) {
        }
    }
}
