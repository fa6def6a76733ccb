package events;

import android.os.SystemClock;

import logging.Logger;

/** Measures how long the tracked page stays in front, from each resume to the next pause. */
public class PageTracker {
    /**
     * -1 means not resumed, so a second onPause logs nothing.
     */
    private long resumedAt = -1;

    public void onResume() {
        // elapsedRealtime is not moved by wall-clock changes.
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void onPause() {
        if (resumedAt >= 0) {
            Logger.log("page shown for " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
            resumedAt = -1;
        }
    }
}
