/*
 * Reads the reader section's "value" string and its separate "enabled" and "active" flags through
 * BaseConfiguration lookups.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The reader section of the configuration. */
public class MetadataContract extends BaseConfiguration {
    public String getValue() { return getStringForKey("value"); }

    public boolean isReaderEnabled() { return getBooleanForKey("enabled"); }

    public boolean isReaderActive() { return getBooleanForKey("active"); }
}
