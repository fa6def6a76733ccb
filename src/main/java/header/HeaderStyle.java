package header;

import it.hearst.cosmopolitan.R;
import tabs.TabStyle;

/** The header's colours: the accent background with the second secondary tint. */
public class HeaderStyle extends TabStyle {
    /**
     * Only these two colours differ; every other one comes from TabStyle.
     */
    @Override
    public int getSecondaryBackgroundColor() {
        return R.color.accent_background_color_1;
    }

    @Override
    public int getSecondaryTintColor() {
        return R.color.secondary_tint_color_2;
    }
}
