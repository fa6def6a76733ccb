package logging;

import android.util.Log;

/**
 * The app's log: one tag, four levels.
 */
public final class Logger {
    /**
     * Every message carries this one tag, so filtering on it shows the whole app's log.
     */
    private static final String TAG = "Ralsavia";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
