/*
 * Adds the same bottom gap under every RecyclerView item and leaves the other three sides at zero.
 */
package app.blur;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set, so the gap follows each item, the last included; the value is in
        // pixels.
        outRect.bottom = spacing;
    }
}
