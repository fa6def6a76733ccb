/*
 * Returns the whitelist section's "entries" key as one string, without splitting it.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The whitelist section. */
public class WhitelistConfig extends BaseConfiguration {
    public String getEntries() { return getStringForKey("entries"); }
}
