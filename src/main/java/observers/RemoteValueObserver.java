package observers;

import android.view.View;

import util.ColorChangeCallback;

/** Told each new value of a remote configuration key; bound to the view it updates. */
public abstract class RemoteValueObserver extends ColorChangeCallback {
    public RemoteValueObserver(View view) {
        super(view);
    }
}
