/*
 * Gives every list index the same tint, the colour secondary_background_color_1.
 */
package template3;

import binding.ItemStrategy;
import it.hearst.cosmopolitan.R;

public class Template3ItemStrategy extends ItemStrategy {
    @Override
    public int getTintForIndex(int index) {
        return R.color.secondary_background_color_1;
    }
}
