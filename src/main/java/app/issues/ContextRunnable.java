package app.issues;

import android.content.Context;

/**
 * Runs one piece of work for an id, with the context it needs.
 */
public interface ContextRunnable {
    /**
     * The context and the id arrive together, so the work never runs with only one of them set.
     */
    void setContextAndRun(Context context, String id);
}
