/*
 * Bridges a ContentSource to one IssueListCallback. loadIssues stores the callback and schedules
 * run on the background executor, and run subscribes issueListener to the source. A bundle from
 * that listener is stored in currentBundle, and only then is loadListener subscribed. Each
 * page-level event is then re-posted to the main thread, where the callback receives currentBundle
 * as it stands at that moment. All callback calls go through mainThread.post.
 */
package app.issues;

import content.ContentSource;
import model.Document;
import model.IssueBundle;
import errors.ErrorMessage;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public class IssueListController implements IssueListLoader {

    private final MainThreadExecutor mainThread;
    private final BackgroundExecutor executor;
    private IssueBundle currentBundle;
    private ContentSource source;
    private IssueListCallback callback;
    /**
     * Page-level events from the source. Each one posts a dispatch that reads currentBundle when
     * it runs on the main thread, not when the event arrives.
     */
    private ContentSource.LoadListener loadListener = new ContentSource.LoadListener() {
        @Override
        public void onError(ErrorMessage message) {
            notifyError(message);
        }

        @Override
        public void onPageLoaded(Document page) {
            notifyPageLoaded(page);
        }

        @Override
        public void onRefreshed(Document document) {
            notifyRefreshed(document);
        }
    };

    private ContentSource.IssueListener issueListener = new ContentSource.IssueListener() {
        @Override
        public void onError(ErrorMessage message) {
            notifyFailed(message);
        }

        @Override
        public void onUpdated(IssueBundle data) {
            updateIssue(data);
        }

        @Override
        public void onChanged(IssueBundle data) {
            onIssueChanged(data);
        }
    };

    public IssueListController(ContentSource source, BackgroundExecutor executor, MainThreadExecutor mainThread) {
        this.source = source;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    private void notifyLoaded(IssueBundle data) {
        callback.onLoaded(data);
    }

    /**
     * The message itself is not forwarded. The callback gets onPageLoaded with the current bundle
     * and a null page.
     */
    private void notifyError(ErrorMessage message) {
        mainThread.post(() -> dispatchEmptyPage());
    }

    private void notifyPageLoaded(Document response) {
        mainThread.post(() -> dispatchPage(response));
    }

    /**
     * The refreshed document is not forwarded. The callback gets onLoaded with the bundle held
     * when the posted task runs.
     */
    private void notifyRefreshed(Document response) {
        mainThread.post(() -> dispatchIssues());
    }

    private void notifyFailed(ErrorMessage message) {
        mainThread.post(() -> dispatchError(message));
    }


    /**
     * Unlike onIssueChanged, this posts nothing. The new bundle reaches the callback only through
     * later page or refresh dispatches.
     */
    private void updateIssue(IssueBundle data) {
        this.currentBundle = data;
        subscribeLoads();
    }

    /**
     * Posts the bundle itself rather than reading the field later, so the listener gets this
     * bundle even if currentBundle changes first.
     */
    private void onIssueChanged(IssueBundle data) {
        mainThread.post(() -> notifyLoaded(data));
        this.currentBundle = data;
        subscribeLoads();
    }

    /**
     * Called only after currentBundle has been assigned, so page dispatches carry a bundle
     * delivered by the issue listener.
     */
    private void subscribeLoads() {
        this.source.addLoadListener(loadListener);
    }

    private void subscribeIssues() {
        this.source.addIssueListener(issueListener);
    }

    private void dispatchEmptyPage() {
        callback.onPageLoaded(currentBundle, null);
    }

    private void dispatchPage(Document document) {
        callback.onPageLoaded(currentBundle, document);
    }

    private void dispatchIssues() {
        callback.onLoaded(currentBundle);
    }

    private void dispatchError(ErrorMessage message) {
        callback.onError(message);
    }

    /**
     * The callback is stored before scheduling because every posted dispatch reads it. A null
     * callback is rejected here instead of failing later on the main thread.
     */
    @Override
    public void loadIssues(IssueListCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Interactor callback cannot be null!!!");
        }

        this.callback = callback;
        executor.execute(this);
    }

    /**
     * Runs on the background executor and only subscribes. Data comes back through issueListener.
     */
    @Override
    public void run() {
        subscribeIssues();
    }

}
