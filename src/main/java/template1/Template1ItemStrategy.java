/*
 * Gives every list index the same tint, the colour primary_background_color_1.
 */
package template1;

import binding.ItemStrategy;
import it.hearst.cosmopolitan.R;

public class Template1ItemStrategy extends ItemStrategy {
    @Override
    public int getTintForIndex(int index) {
        return R.color.primary_background_color_1;
    }
}
