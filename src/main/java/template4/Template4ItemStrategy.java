/*
 * Gives every list index the same tint, the colour primary_background_color_1.
 */
package template4;

import binding.ItemStrategy;
import it.hearst.cosmopolitan.R;

public class Template4ItemStrategy extends ItemStrategy {
    @Override
    public int getTintForIndex(int index) {
        return R.color.primary_background_color_1;
    }
}
