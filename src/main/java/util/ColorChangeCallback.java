package util;

import android.view.View;

/** Told the new value of a theme key; bound to the view it styles, so the binder can drop it with the view. */
public abstract class ColorChangeCallback {
    /**
     * The styled view. It is final, so a callback stays tied to one view.
     */
    public final View view;

    protected ColorChangeCallback(View view) {
        this.view = view;
    }

    public abstract void onValue(Object value);
}
