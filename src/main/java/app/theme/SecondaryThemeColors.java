/*
 * Color scheme that overrides only the secondary background and secondary tint and returns fixed
 * color resource IDs, not resolved color values; every other color comes from ColorScheme.
 */
package app.theme;

import it.hearst.cosmopolitan.R;

import colors.ColorScheme;

/**
 * Secondary theme colors.
 * @see colors.ColorScheme
 */
public final class SecondaryThemeColors extends ColorScheme {

    @Override
    public int getSecondaryBackgroundColor() {
        return R.color.secondary_background_color_1;
    }

    @Override
    public int getSecondaryTintColor() {
        return R.color.secondary_tint_color_1;
    }
}
