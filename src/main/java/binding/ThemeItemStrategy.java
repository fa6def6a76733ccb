package binding;

import it.hearst.cosmopolitan.R;

/** Banner items in the theme's colours: the two primary backgrounds by turns. */
public class ThemeItemStrategy extends ItemStrategy {
    @Override
    public int getTintForIndex(int index) {
        // Even positions get colour 1 and odd ones colour 2, so positions 0, 1, 2 get 1, 2, 1.
        return index % 2 == 0 ? R.color.primary_background_color_1 : R.color.primary_background_color_2;
    }
}
