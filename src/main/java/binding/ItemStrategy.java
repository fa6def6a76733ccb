package binding;

import it.hearst.cosmopolitan.R;

/** Chooses the colour of a list item by its position; the remote theme key of that colour is applied over it. */
public abstract class ItemStrategy {
    /** The colour resource of the item at the index. */
    public abstract int getTintForIndex(int index);

    /** The theme key (a key_* string) that overrides a colour resource, -1 when it has none. */
    public static int keyFor(int colorRes) {
        // Switching on R.color ids requires them to be compile-time constants, which holds in an
        // app module but not in a library.
        switch (colorRes) {
            case R.color.primary_background_color_1: return R.string.key_primary_background_color_1;
            case R.color.primary_background_color_2: return R.string.key_primary_background_color_2;
            case R.color.primary_background_color_3: return R.string.key_primary_background_color_3;
            case R.color.secondary_background_color_1: return R.string.key_secondary_background_color_1;
            case R.color.secondary_background_color_2: return R.string.key_secondary_background_color_2;
            case R.color.accent_background_color_1: return R.string.key_accent_background_color_1;
            case R.color.secondary_tint_color_1: return R.string.key_secondary_tint_color_1;
            case R.color.secondary_tint_color_2: return R.string.key_secondary_tint_color_2;
            case R.color.primary_tint_color_1: return R.string.key_primary_tint_color_1;
            // Any colour not listed gets -1, and ViewBinder then applies no theme key.
            default: return -1;
        }
    }
}
