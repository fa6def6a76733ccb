package binding;

import it.hearst.cosmopolitan.R;

/** Every item on the first primary background. */
public class DefaultItemStrategy extends ItemStrategy {
    /**
     * The index is ignored: every position gets the same colour.
     */
    @Override
    public int getTintForIndex(int index) {
        return R.color.primary_background_color_1;
    }
}
