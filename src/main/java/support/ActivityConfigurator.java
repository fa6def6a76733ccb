package support;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Prepares a screen that draws its own toolbar: the window's action bar is hidden. */
public final class ActivityConfigurator {
    private ActivityConfigurator() {
    }

    public static void configure(AppCompatActivity activity) {
        // A window whose theme gives it no action bar returns null here, and then there is nothing
        // to hide.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
