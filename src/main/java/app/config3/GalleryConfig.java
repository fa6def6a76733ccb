/*
 * Reads the gallery section's "url" string through BaseConfiguration's key lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The gallery section. */
public class GalleryConfig extends BaseConfiguration {
    public String getUrl() { return getStringForKey("url"); }
}
