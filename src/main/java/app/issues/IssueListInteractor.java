/*
 * loadIssues records the publication id and listener, clears the refresh flag and runs this object
 * on the background executor. There run hands the id to PublicationIssuesLoader, which reports
 * back through the IssuesResultCallback methods below. Each report reads refreshing and listener
 * as they are at that moment and posts the matching listener call to the main thread. reload and
 * requestRefresh set the flag and run again, and startSync schedules the ChangeCheckTask built
 * with this object.
 */
package app.issues;

import java.util.List;

import app.network.RalsaviaService;
import content.ContentSource;
import errors.ErrorMessage;
import issuefile.AppSettings;
import entries.IssueEntry;
import model.IssueBundle;
import model.IssuesPayload;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/**
 * A publication's issues, listed from the reader's current issue (none stored: from the latest issue of the
 * publication in the cached bundle; no bundle either: the list is empty). Loads
 * run in the background and report on the main thread; a reload reports as a refresh. The sync check asks
 * for a reload when the API's publication differs from the one shown.
 */
public class IssueListInteractor implements IssuesPresenter, ContentSource.IssuesResultCallback {
    private final IssuesLoader loader;
    private final ContentSource source;
    private final ChangeCheckTask changeCheck;
    private final AppSettings settings;
    private final BackgroundExecutor executor;
    private final MainThreadExecutor mainThread;
    private String publicationId;
    /**
     * Taken from each loaded payload rather than from publicationId, so it shows what was actually
     * delivered.
     */
    private String shownPublicationId;
    private IssuesListener listener;
    /**
     * Set by reload and cleared by loadIssues or useRemoteLoader; it decides whether results and
     * errors report as refreshes.
     */
    private boolean refreshing;

    public IssueListInteractor(ContentSource source, RalsaviaService service, AppSettings settings,
                               BackgroundExecutor executor, MainThreadExecutor mainThread) {
        this.loader = new PublicationIssuesLoader(this, source);
        this.source = source;
        this.changeCheck = new ChangeCheckTask(this, service, executor);
        this.settings = settings;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    public String getCurrentIssueId() {
        String stored = settings.getIssueId();
        IssueBundle bundle = source.getCachedBundle();
        // A stored id wins even when a bundle is cached, so stored "42" returns "42" at once. With
        // no stored id and no cached bundle the result is null.
        if (stored != null || bundle == null) return stored;
        // Returns the first entry in bundle order for this publication; while publicationId is
        // still null, no entry matches and the result is null.
        for (IssueEntry issue : bundle.getIssueList())
            if (publicationId != null && publicationId.equals(issue.getPublicationId())) return issue.getId();
        return null;
    }

    @Override
    public void loadIssues(String id, IssuesListener listener) {
        this.publicationId = id;
        this.listener = listener;
        // The flag is cleared before executing so that results from this load report as a first
        // load.
        useRemoteLoader();
        execute();
    }

    @Override
    public void execute() {
        executor.execute(this);
    }

    @Override
    public void run() {
        loader.loadIssues(publicationId, this);
    }

    /** The next load reports as a first load again. */
    @Override
    public void useRemoteLoader() {
        refreshing = false;
    }

    @Override
    public String getPublicationId() {
        return publicationId;
    }

    @Override
    public String getShownPublicationId() {
        return shownPublicationId;
    }

    @Override
    public void reload() {
        refreshing = true;
        execute();
    }

    @Override
    public void startSync() {
        changeCheck.schedule();
    }

    @Override
    public void attachCallback(IssuesListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRefresh() {
        reload();
    }

    @Override
    public void onIssuesLoaded(String publicationId, IssuesPayload payload, List archive) {
        shownPublicationId = payload.getPublicationId();
        // Captured before posting so a reload that comes before the task runs does not change how
        // this result is reported.
        boolean refresh = refreshing;
        IssuesListener l = listener;
        mainThread.post(() -> {
            // The publicationId parameter from the loader is passed on here, not the field.
            if (refresh) l.onIssuesRefreshed(publicationId, payload, archive);
            else l.onIssuesLoaded(publicationId, payload, archive);
        });
    }

    @Override
    public void onMoreIssues(String publicationId, IssuesPayload payload, List archive) {
        // Further issues are reported exactly like a load, as a refresh or not according to the
        // current flag.
        onIssuesLoaded(publicationId, payload, archive);
    }

    @Override
    public void onEmpty() {
        IssuesListener l = listener;
        // No changes are reported the same way whether or not a refresh is in progress.
        mainThread.post(l::onNoChanges);
    }

    @Override
    public void onError(ErrorMessage error) {
        boolean refresh = refreshing;
        IssuesListener l = listener;
        mainThread.post(() -> {
            // During a refresh the error itself is not passed on; only a first load receives the
            // ErrorMessage.
            if (refresh) l.onRefreshError();
            else l.onError(error);
        });
    }
}
