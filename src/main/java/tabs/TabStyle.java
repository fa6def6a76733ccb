package tabs;

import it.hearst.cosmopolitan.R;

/** The colours of a tab strip: its background and its text. */
public class TabStyle {
    /**
     * Both return colour resource ids, not colour values, so they must be resolved through a
     * Context.
     */
    public int getSecondaryBackgroundColor() {
        return R.color.primary_background_color_1;
    }

    public int getSecondaryTintColor() {
        return R.color.primary_tint_color_1;
    }
}
