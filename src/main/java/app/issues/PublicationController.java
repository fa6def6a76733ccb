/*
 * Loads and then keeps refreshing one issue for a page index. load stores the index, listener and
 * force flag, then schedules run, which delegates to currentLoader. That loader starts as
 * PageNumberLoader. After the first issue arrives it becomes PublicationRefreshLoader, which
 * refetches by the remembered issue id. The loaders and SyncCheckTask report back through the
 * package-private on* methods, requestRefresh and postError, and every listener notification is
 * posted to the main thread. issueData, lastIssueId and currentLoader are written on the executor
 * thread and read by posted tasks and by the sync check.
 */
package app.issues;

import model.IssueResponse;
import errors.ErrorMessage;
import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public class PublicationController implements ViewerTask {

    private final BackgroundExecutor executor;
    private final MainThreadExecutor mainThread;
    private Callback callback;
    private PageLoader remoteLoader;
    private PageLoader cacheLoader;
    /**
     * The loader run uses. It starts as remoteLoader, moves to cacheLoader once an issue id is
     * known, and reset moves it back.
     */
    private PageLoader currentLoader;
    private final SyncCheckTask syncTask;
    private int pageIndex;
    private String lastIssueId;
    private IssueResponse issueData;
    /**
     * The force flag from the last load call. setListener reuses it, and it is false before any
     * load.
     */
    private boolean forceRefresh;

    /**
     * Both loaders and the sync task hold this controller and the same service. The sync task also
     * shares this executor.
     */
    public PublicationController(RalsaviaService dataSource, BackgroundExecutor executor, MainThreadExecutor mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.remoteLoader = new PageNumberLoader(this, dataSource);
        this.currentLoader = remoteLoader;
        this.cacheLoader = new PublicationRefreshLoader(this, dataSource);
        this.syncTask = new SyncCheckTask(this, dataSource, executor);
    }

    /**
     * Once an issue id is known, later runs switch to refreshing by that id.
     */
    private void rememberIssueId(String issueId) {
        this.lastIssueId = issueId;
        this.currentLoader = cacheLoader;
    }

    /**
     * Compares the update's publication id with the shown one, which already reflects the merge
     * done just before. A mismatch posts onRefreshRequested.
     */
    private void revalidateIssue(IssueResponse metadata) {
        if (!metadata.getPublicationId().equals(getShownPublicationId())) {
            requestRefresh();
        }
    }

    private void notifyError(ErrorMessage message) {
        // callback is read once into a local so the null check and the call use the same listener
        // even if load replaces it in the meantime.
        final Callback l = callback;
        if (l != null) {
            l.onError(message);
        }
    }

    private void notifyLoaded() {
        final Callback l = callback;
        if (l != null) {
            l.onLoaded(issueData);
        }
    }

    private void notifyEmpty() {
        final Callback l = callback;
        if (l != null) {
            l.onNoFeedList();
        }
    }

    private void notifyChanged() {
        final Callback l = callback;
        if (l != null) {
            l.onPageUpdated(issueData);
        }
    }

    private void notifyUnchanged() {
        final Callback l = callback;
        if (l != null) {
            l.onUnchanged();
        }
    }

    private void notifyRefreshRequested() {
        final Callback l = callback;
        if (l != null) {
            l.onRefreshRequested();
        }
    }

    /**
     * The notification is posted before the issue id is stored, but it reads issueData, which is
     * already set.
     */
    void onIssueLoaded(final IssueResponse issue) {
        this.issueData = issue;
        mainThread.post(() -> notifyLoaded());
        rememberIssueId(issue.getIssueId());
    }

    /**
     * An empty result does not touch issueData or the current loader, so the next run uses the
     * remote loader again.
     */
    void onEmpty() {
        mainThread.post(() -> notifyEmpty());
    }

    /**
     * issueData must already hold a loaded issue, since update is called on it. After the merge
     * come the posted change notice, the publication check and the switch to the new issue id, in
     * that order.
     */
    void onIssueUpdated(final IssueResponse update) {
        issueData.update(update);
        mainThread.post(() -> notifyChanged());
        revalidateIssue(update);
        rememberIssueId(update.getIssueId());
    }

    void onUnchanged() {
        mainThread.post(() -> notifyUnchanged());
    }

    /**
     * Returns "0" before any issue is loaded and after destroy. SyncCheckTask compares a fetched
     * issue's publication id with this value.
     */
    @Override
    public String getShownPublicationId() {
        return issueData == null ? "0" : issueData.getPublicationId();
    }

    @Override
    public void destroy() {
        issueData = null;
    }

    /**
     * Only the loader is switched back. lastIssueId and issueData are kept.
     */
    @Override
    public void reset() {
        this.currentLoader = this.remoteLoader;
    }

    /**
     * Schedules only the sync check. The page is not reloaded here, though the check may post
     * onRefreshRequested.
     */
    @Override
    public void refresh() {
        syncTask.schedule();
    }

    /**
     * Reuses the force flag from the previous load call.
     */
    @Override
    public void setListener(int pageIndex, Callback listener) {
        load(pageIndex, listener, forceRefresh);
    }

    /**
     * The fields are set before scheduling. If load is called again before the first run executes,
     * both runs use the latest index, listener and flag.
     */
    @Override
    public void load(int pageIndex, Callback listener, boolean force) {
        this.pageIndex = pageIndex;
        this.callback = listener;
        this.forceRefresh = force;
        executor.execute(this);
    }

    int getPageIndex() {
        return pageIndex;
    }

    public String getLastIssueId() {
        return lastIssueId;
    }

    /**
     * Runs on the executor. The chosen loader calls back synchronously into the on* methods or
     * postError, and each of those posts to the main thread.
     */
    @Override
    public void run() {
        currentLoader.loadPage(pageIndex, forceRefresh);
    }

    public void postError(final ErrorMessage message) {
        mainThread.post(() -> notifyError(message));
    }

    /**
     * Posts onRefreshRequested to the listener.
     */
    public void requestRefresh() {
        mainThread.post(() -> notifyRefreshRequested());
    }

}
