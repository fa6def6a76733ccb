/*
 * Accessors over the behaviours section; all but one read a key named after the getter through
 * BaseConfiguration's lookups.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The behaviours section (the in-app rating threshold among them). */
public class BehavioursConfig extends BaseConfiguration {
    /**
     * Read straight from the JSON data with optInt, so a missing or non-numeric value gives 0.
     */
    public int getInAppRatingThreshold() { return data.optInt("inAppRatingThreshold"); }

    public boolean isActive() { return getBooleanForKey("active"); }

    public String getValue() { return getStringForKey("value"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getBase() { return getStringForKey("base"); }
}
