/*
 * Requests issue metadata from the service on a background thread and reports the response or the
 * failure on the main thread. loadArticles stores the request, title, subtitle, URL and listener
 * in fields, then queues this object on the background executor; run reads those fields, calls
 * requestMetadata, and posts the outcome through the main-thread executor to the listener.
 */
package app.issues;

import java.io.IOException;

import errors.ErrorMessage;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import app.network.ApiException;
import app.network.RalsaviaService;
import request.MetadataRequest;
import response.MetadataResponse;

public class MetadataLoader implements ArticlesLoader {
    private final RalsaviaService store;
    private final BackgroundExecutor executor;
    private final MainThreadExecutor uiExecutor;
    /**
     * The listener is called with no null check, so loadArticles must be given a non-null one.
     */
    private ArticlesLoader.Callback listener;
    private MetadataRequest request;
    private String title;
    private String subtitle;
    private String url;

    public MetadataLoader(BackgroundExecutor backgroundExecutor, MainThreadExecutor uiExecutor, RalsaviaService store)
    {
        this.executor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.store = store;
    }

    @Override
    public void loadArticles(MetadataRequest request, String title, String subtitle, String issueUrl, ArticlesLoader.Callback listener) {
        this.listener = listener;
        this.request = request;
        this.title = title;
        this.subtitle = subtitle;
        this.url = issueUrl;
        // The fields are overwritten by each call, so if a second call comes before an earlier run
        // reads them, both runs can use the newer values.
        executor.execute(this);
    }

    @Override
    public void run() {
        try
        {
            MetadataResponse articleList = store.requestMetadata(request, title, subtitle, url);
            postSuccess(articleList);

        }
        catch (final IOException | ApiException pe)
        {
            // I/O and API failures both become an ErrorMessage whose text is the exception's
            // message, which can be null.
            postError(new ErrorMessage() {
                @Override
                public String getMessage() {
                    return pe.getMessage();
                }
            });
        }
    }

    /**
     * Runs on the main thread by way of postError, like notifySuccess by way of postSuccess.
     */
    private void notifyError(ErrorMessage message) {
        listener.onError(message);
    }

    private void notifySuccess(MetadataResponse articleList) {
        listener.onArticles(articleList);
    }

    void postError(final ErrorMessage message) {
        uiExecutor.post(() -> notifyError(message));
    }

    void postSuccess(final MetadataResponse articleList) {
        uiExecutor.post(() -> notifySuccess(articleList));
    }
}
