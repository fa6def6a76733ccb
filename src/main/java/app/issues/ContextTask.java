package app.issues;

import android.content.Context;

import app.network.RalsaviaService;
import logging.Logger;
import threading.BackgroundExecutor;

/**
 * Tells the API, off the main thread, that the user dismissed the startup modal with the given id, so it is
 * not shown again. A failure is only logged.
 */
public class ContextTask implements ContextRunnable, Runnable {
    private final BackgroundExecutor executor;
    private final RalsaviaService service;
    /**
     * Both fields are written on the caller's thread and read in run on the background thread.
     */
    private Context context;
    private String id;

    public ContextTask(BackgroundExecutor executor, RalsaviaService service) {
        this.executor = executor;
        this.service = service;
    }

    @Override
    public void setContextAndRun(Context context, String id) {
        this.context = context;
        this.id = id;
        // The fields are set before execute, because run reads them when the executor gets to it.
        executor.execute(this);
    }

    @Override
    public void run() {
        ApiRequest.send(service, context, error -> {
            if (error != null) {
                // A failure is only logged; nothing retries it or tells the caller.
                Logger.error("modal dismissal not sent: " + error.getMessage());
            }
        }, "action", "dismissModal", "id", id);
    }
}
