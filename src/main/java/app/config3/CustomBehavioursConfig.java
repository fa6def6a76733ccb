/*
 * Exposes the custom behaviours section's "value" entry as a string through BaseConfiguration's
 * key lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The custom behaviours section. */
public class CustomBehavioursConfig extends BaseConfiguration {
    public String getValue() { return getStringForKey("value"); }
}
