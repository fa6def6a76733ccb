package app.issues;

import android.content.Context;

import java.util.List;

import errors.ErrorMessage;

/**
 * Loads a list in the background; the callback hears of it on the main thread.
 */
public interface ContextLoader extends Runnable {

    /**
     * The callback comes before the context in the argument order.
     */
    void loadWithContext(Callback callback, Context context);

    interface Callback {
        void onError(ErrorMessage error);

        void onList(List list);
    }
}
