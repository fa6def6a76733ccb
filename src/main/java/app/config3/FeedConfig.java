/*
 * Reads the feed section's "url" and "value" strings through BaseConfiguration's string lookup,
 * one key per getter.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The feed section. */
public class FeedConfig extends BaseConfiguration {
    public String getUrl() { return getStringForKey("url"); }

    public String getValue() { return getStringForKey("value"); }
}
