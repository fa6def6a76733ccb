/*
 * Loads a publication's issues in two steps. load checks and stores the ids and the callback, then
 * schedules run on the executor. run asks the repository for the issues. On success, fetchIssues
 * saves the requested ids in the settings and loads the issue through them. Only after that load
 * succeeds are the repository's results posted to the callback. A failure at either step posts
 * onError. Every callback call goes through mainThread.post.
 */
package app.issues;

import com.ralsavia.reader.model.issue.PPIssue;

import storage.IssueCallbackAdapter;

import model.IssuesPayload;

import errors.ErrorMessage;

import java.util.List;

import issuefile.AppSettings;

import content.ContentSource;

import util.StringUtils;

import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import repository.PublicationRepository;

public class IssuesFetcher implements Runnable {

    private String publicationId;
    private String issueId;
    private final BackgroundExecutor executor;
    private final MainThreadExecutor mainThread;
    private ContentSource listLoader;
    private IssuesCallback callback;
    private AppSettings settings;
    private PublicationRepository publicationRepository;

    public IssuesFetcher(ContentSource listLoader, BackgroundExecutor executor, MainThreadExecutor mainThread, AppSettings settings, PublicationRepository publicationRepository) {
        this.listLoader = listLoader;
        this.executor = executor;
        this.mainThread = mainThread;
        this.settings = settings;
        this.publicationRepository = publicationRepository;
    }

    private void deliverError() {
        this.callback.onError();
    }

    private void deliverIssues(String publicationId, IssuesPayload payload, List issues) {
        this.callback.onIssuesLoaded(publicationId, payload, issues);
    }

    /**
     * Both deliver paths are reached only through these post methods, never called directly from a
     * repository or settings reply.
     */
    private void postError() {
        mainThread.post(() -> deliverError());
    }

    private void postIssues(String publicationId, IssuesPayload payload, List issues) {
        mainThread.post(() -> deliverIssues(publicationId, payload, issues));
    }

    /**
     * storeSettings uses the ids given to load (the fields). The callback later receives the
     * publicationId reported by the repository, which is the parameter here. The third argument is
     * always null.
     */
    private void fetchIssues(String publicationId, IssuesPayload payload, List issues) {
        settings.storeSettings(this.publicationId, this.issueId, null);

        // Each adapter override calls the base adapter first and then posts. The repository's
        // payload and list are held by the closure until the settings issue has loaded.
        settings.loadIssue(new IssueCallbackAdapter() {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                postError();
            }

            @Override
            public void onSuccess(PPIssue issue) {
                super.onSuccess(issue);
                postIssues(publicationId, payload, issues);
            }
        });
    }

    /**
     * The check needs a callback and an id that passes StringUtils.isEmpty. issueId is not checked
     * and goes on to the repository and the settings as given.
     */
    public void load(String id, String issueId, IssuesCallback callback) {
        if (callback == null || StringUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Interactor callback cannot be null. PublicationId cannot be empty");
        }
        this.publicationId = id;
        this.issueId = issueId;
        this.callback = callback;
        executor.execute(this);
    }

    /**
     * Runs on the executor. The repository reply drives the rest: an error posts onError, and
     * success continues in fetchIssues.
     */
    @Override
    public void run() {
        publicationRepository.loadIssues(publicationId, issueId, new ContentSource.IssuesPageCallback() {
            @Override
            public void onError(ErrorMessage message) {
                postError();
            }

            @Override
            public void onIssuesLoaded(String publicationId, IssuesPayload payload, List issues) {
                fetchIssues(publicationId, payload, issues);
            }
        });
    }
}
