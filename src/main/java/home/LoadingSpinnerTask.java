package home;

import android.app.Activity;
import android.widget.FrameLayout;

/** Shows or hides the home's loading overlay on the UI thread, unless the screen is going away. */
public class LoadingSpinnerTask implements Runnable {
    private final FrameLayout layout;
    private final Activity activity;
    /**
     * One of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    private final int visibility;

    public LoadingSpinnerTask(FrameLayout layout, Activity activity, int visibility) {
        this.layout = layout;
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        // Skipped while finishing, so a late post leaves a closing screen alone.
        if (!activity.isFinishing()) {
            layout.setVisibility(visibility);
        }
    }
}
