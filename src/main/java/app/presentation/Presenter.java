package app.presentation;

import android.content.Context;

/** A screen's presenter: follows the view's lifecycle. */
public interface Presenter {
    /**
     * Empty defaults let a presenter override only the lifecycle steps it needs.
     */
    default void resume(Context context) {
    }

    default void pause() {
    }

    default void destroy() {
    }
}
