package colors;

import tabs.TabStyle;

/**
 * A tab style whose colours come from a colour scheme.
 */
public abstract class ColorScheme extends TabStyle {
    public abstract int getSecondaryBackgroundColor();

    public abstract int getSecondaryTintColor();
}
