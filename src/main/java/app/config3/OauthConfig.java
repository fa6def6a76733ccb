/*
 * Reads the OAuth section's "url" and "key" strings through BaseConfiguration's string lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The OAuth section. */
public class OauthConfig extends BaseConfiguration {
    public String getUrl() { return getStringForKey("url"); }

    public String getKey() { return getStringForKey("key"); }
}
