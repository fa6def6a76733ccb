package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class MainThreadExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        // Returns at once. The task runs later on the main looper, even when called from the main
        // thread.
        handler.post(task);
    }
}
