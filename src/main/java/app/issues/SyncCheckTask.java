package app.issues;

import model.IssueResponse;
import app.network.ApiException;
import app.network.RalsaviaService;

import java.io.IOException;

import threading.BackgroundExecutor;

/**
 * Requests a refresh when the issue stored for the current page index no longer
 * matches the publication id shown by the controller.
 */
class SyncCheckTask implements Runnable {

    private final RalsaviaService dataSource;
    private final PublicationController controller;
    private BackgroundExecutor executor;

    SyncCheckTask(PublicationController controller, RalsaviaService dataSource, BackgroundExecutor executor) {
        this.controller = controller;
        this.dataSource = dataSource;
        this.executor = executor;
    }

    /**
     * Runs the check on the background executor, since it calls the data service.
     */
    public void schedule() {
        executor.execute(this);
    }


    @Override
    public void run() {
        try {
            int currentIssue = controller.getPageIndex();
            // Page index 0 skips the check. getShownPublicationId returns "0" when no issue data is loaded.
            if(currentIssue != 0) {
                IssueResponse data = dataSource.getIssue(currentIssue);
                String current = controller.getShownPublicationId();
                // A mismatch only posts a refresh request; nothing is reloaded here.
                if (!data.getPublicationId().equals(current)) {
                    controller.requestRefresh();
                }
            }
        } catch (IOException e) {
        } catch (ApiException e) {
        }
    }
}
