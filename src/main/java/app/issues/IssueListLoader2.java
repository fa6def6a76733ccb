/*
 * Loads an issue list off the main thread and hands the result back on it. loadWithContext stores
 * the callback and context, then queues this object on the background executor; run asks the
 * content source to fetch, and the fetch callback posts the list or the error to the main-thread
 * executor, which passes it to the stored callback if one is set.
 */
package app.issues;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import content.ContentCallback;
import content.ContentSource;
import errors.ErrorMessage;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public class IssueListLoader2 implements ContextLoader {
    private Context context;
    private final BackgroundExecutor executor;
    private final MainThreadExecutor uiExecutor;
    /**
     * The callback is read only when a result is delivered, so a second load before the first
     * finishes sends both results to the newer listener.
     */
    private ContextLoader.Callback callback;

    private ContentSource source;

    public IssueListLoader2(BackgroundExecutor backgroundExecutor, MainThreadExecutor uiExecutor, ContentSource source)
    {
        this.executor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.source = source;
    }

    @Override
    public void run() {
        source.fetch(fetchCallback);
    }

    private ContentCallback fetchCallback = new ContentCallback() {
        @Override
        public void onList(ArrayList list) {
            postList(list);
        }

        @Override
        public void onError(ErrorMessage error) {
            postError(error);
        }
    };

    private void deliverError(ErrorMessage message) {
        if (callback!=null) callback.onError(message);
    }

    private void deliverList(List list) {
        if (callback!=null) callback.onList(list);
    }

    private void postError(final ErrorMessage error){
        uiExecutor.post(() -> deliverError(error));
    }

    private void postList(final List list){
        uiExecutor.post(() -> deliverList(list));
    }

    @Override
    public void loadWithContext(ContextLoader.Callback listener, Context context) {
        // The listener is stored before the task is queued because run can start at once.
        this.callback = listener;
        this.context = context;
        executor.execute(this);
    }
}
