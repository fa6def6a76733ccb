package palette;

import binding.ThemeItemStrategy;

/**
 * A theme strategy whose colours come from one palette of colour resources.
 */
public abstract class ThemePalette extends ThemeItemStrategy {
    public abstract int getAccentTintColor();

    public abstract int getSecondaryBackgroundColor();

    public abstract int getPrimaryColor();

    public abstract int getAccentBackgroundColor();

    public abstract int getPrimaryTintColor();

    public abstract int getSecondaryTintColor();

    public abstract int getAccentTintColorAlt();

    public abstract int getPrimaryBackgroundColor();

    /**
     * Each palette maps indexes to tints itself; the range of valid indexes is not fixed here.
     */
    public abstract int getTintForIndex(int index);
}
