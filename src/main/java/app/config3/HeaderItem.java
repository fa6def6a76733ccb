package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** One header of the headers section. */
public class HeaderItem extends BaseConfiguration {
    /**
     * Reads this header's own "enabled", not the flag of the headers section.
     */
    public boolean isEnabled() { return getBooleanForKey("enabled"); }
}
