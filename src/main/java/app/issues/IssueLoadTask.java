/*
 * Opens a stored issue off the main thread. open stores the issue id, callback and issue model,
 * then schedules run on the executor. run reads the issue's file from the repository, wraps it in
 * an IssueFileRequest and builds a PPIssue from the stored model and the settings. It posts both
 * results, or an IOException's message, to the callback on the main thread.
 */
package app.issues;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import errors.ErrorMessage;

import java.io.File;
import java.io.IOException;

import issuefile.AppSettings;
import issuefile.IssueFileBuilder;
import issuefile.IssueFileRequest;

import storage.Repository;

import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public class IssueLoadTask implements IssueOpener {

    private final BackgroundExecutor executor;
    private final Repository repository;
    private final AppSettings settings;
    private final MainThreadExecutor mainThread;
    private String issueId;
    private Callback callback;
    private IssueModel issue;

    public IssueLoadTask(BackgroundExecutor executor, MainThreadExecutor mainThread, Repository repository, AppSettings settings) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * The error is final so the posted Runnable can read it. callback is read when that Runnable
     * runs, so it is the one set by the latest open.
     */
    private void notifyError(final ErrorMessage error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /**
     * Both callbacks run in one posted task, so onLoaded always comes before onIssueReady.
     */
    private void notifySuccess(final IssueFileRequest request, final PPIssue issue) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(request);
                callback.onIssueReady(issue);
            }
        });
    }

    /**
     * A null callback is rejected at once. A null issueId is accepted, but run then does nothing
     * and the callback is never called. A second open before run executes overwrites all three
     * fields.
     */
    @Override
    public void open(String issueId, Callback callback, IssueModel issueData) {
        if (callback == null) {
            throw new IllegalArgumentException("Interactor callback cannot be null.");
        }
        this.issueId = issueId;
        this.callback = callback;
        this.issue = issueData;
        executor.execute(this);
    }

    /**
     * Runs on the executor. Only IOException becomes an error callback. Any other exception thrown
     * by the repository or the builder escapes on the executor thread and reaches no callback.
     */
    @Override
    public void run() {
        try {
            if (issueId != null) {
                File stored = repository.getFile(issueId);
                IssueFileRequest request = new IssueFileRequest().setData(stored);
                IssueFileBuilder builder = new IssueFileBuilder();
                notifySuccess(request, builder.build(issue, settings));
            }
        } catch (final IOException e) {
            notifyError(new ErrorMessage() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            });
        }
    }
}
