/*
 * Colours a tab strip from a TabStyle. The root view gets the background colour, and every
 * TextView found by a depth-first walk of its children gets the tint colour as its text colour.
 * Each colour resource is also mapped through ItemStrategy.keyFor, and when that gives a key other
 * than -1, the ItemBinder applies the key to the same view.
 */
package tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config3.ItemBinder;
import binding.ItemStrategy;
import com.ralsavia.reader.util.ColorUtils;

/** Paints a strip and every text in it with a style's colours, then applies their theme keys. */
public class TabStyler {
    private final TabStyle style;

    public TabStyler(TabStyle style) {
        this.style = style;
    }

    public void apply(Context context, View view, ItemBinder binder) {
        view.setBackgroundColor(ColorUtils.getColor(context, style.getSecondaryBackgroundColor()));
        int key = ItemStrategy.keyFor(style.getSecondaryBackgroundColor());
        // A key of -1 means the colour has no theme key, so the view keeps only the fixed colour
        // set above.
        if (key != -1) {
            binder.applyColorKey(key, view);
        }
        tint(view, ColorUtils.getColor(context, style.getSecondaryTintColor()), ItemStrategy.keyFor(style.getSecondaryTintColor()), binder);
    }

    /**
     * Recurses through ViewGroups; a TextView ends a branch, and any other leaf view is left
     * untouched.
     */
    private void tint(View view, int color, int key, ItemBinder binder) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
            if (key != -1) {
                binder.applyTintKey(key, (TextView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tint(((ViewGroup) view).getChildAt(i), color, key, binder);
            }
        }
    }
}
