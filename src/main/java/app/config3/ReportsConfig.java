/*
 * Reads the reports section's "url" string through BaseConfiguration's key lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The reports section. */
public class ReportsConfig extends BaseConfiguration {
    public String getUrl() { return getStringForKey("url"); }
}
