package com.ralsavia.paperlitsp.presentation.view.component;

import android.graphics.Rect;
import android.view.View;

public final class RectHelper {
    private RectHelper() {
    }

    /** The view's bounds on the screen, in a new Rect. */
    public static Rect getViewBounds(View view) {
        // The Rect is the on-screen corner plus the current size. A view at (10, 200) sized 300x50
        // gives (10, 200, 310, 250). Before layout the size is 0, so the Rect is empty.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
