package app.theme;

import it.hearst.cosmopolitan.R;

import palette.ThemePalette;

/**
 * Accent theme colors.
 * @see palette.ThemePalette
 */
public final class AccentThemeColors extends ThemePalette {
      /**
     * @return The accent tint color.
     */
    @Override
    public int getAccentTintColor() {
        return accentTintColor;
    }

    /**
     * @return The secondary background color.
     */
    @Override
    public int getSecondaryBackgroundColor() {
        return secondaryBackgroundColor;
    }

    /**
     * @return The primary color.
     */
    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * @return The accent background color.
     */
    @Override
    public int getAccentBackgroundColor() {
        return accentBackgroundColor;
    }

    /**
     * @return The primary tint color.
     */
    @Override
    public int getPrimaryTintColor() {
        return primaryTintColor;
    }

    /**
     * @return The secondary tint color.
     */
    @Override
    public int getSecondaryTintColor() {
        return secondaryTintColor;
    }

    /**
     * @return The accent tint color alt.
     */
    @Override
    public int getAccentTintColorAlt() {
        return accentTintColorAlt;
    }

    /**
     * @return The primary background color.
     */
    @Override
    public int getPrimaryBackgroundColor() {
        return primaryBackgroundColor;
    }


    /**
     * All values are color resource ids. Several roles share one id: primary, primary tint and
     * secondary tint use secondary_tint_color_1; primary and accent backgrounds use
     * accent_background_color_1; both accent tints use accent_tint_color_1.
     */
    public AccentThemeColors() {
        super();
        primaryColor = R.color.secondary_tint_color_1;
        primaryTintColor = R.color.secondary_tint_color_1;
        secondaryTintColor = R.color.secondary_tint_color_1;
        primaryBackgroundColor = R.color.accent_background_color_1;
        secondaryBackgroundColor = R.color.secondary_background_color_1;
        accentBackgroundColor = R.color.accent_background_color_1;
        accentTintColor = R.color.accent_tint_color_1;
        accentTintColorAlt = R.color.accent_tint_color_1;
    }

    private final int primaryColor;

    private final int primaryTintColor;

    private final int secondaryTintColor;

    private final int primaryBackgroundColor;

    private final int secondaryBackgroundColor;

    private final int accentBackgroundColor;

    private final int accentTintColor;

    private final int accentTintColorAlt;

    /**
     * Ignores index and always returns the secondary background color id.
     */
    @Override
    public int getTintForIndex(int index) {
        return R.color.secondary_background_color_1;
    }

}
