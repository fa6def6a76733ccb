/*
 * Reads the ui section's navigation mode, two flags and a "value" string through BaseConfiguration
 * lookups.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The ui section: the navigation mode and the theme values. */
public class UiConfig extends BaseConfiguration {
    public enum Mode { TABBAR, MENU }

    /**
     * Only the exact lowercase "tabbar" gives TABBAR. "menu", "TabBar", any other text or an
     * absent key all give MENU.
     */
    public Mode getMode() { return "tabbar".equals(getStringForKey("mode")) ? Mode.TABBAR : Mode.MENU; }

    public boolean isFeatureEnabled() { return getBooleanForKey("featureEnabled"); }

    public boolean isCustomized() { return getBooleanForKey("customized"); }

    public String getValue() { return getStringForKey("value"); }
}
