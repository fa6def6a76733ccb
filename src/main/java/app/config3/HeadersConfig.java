/*
 * Wraps the headers section: its "enabled" flag, and its "headers" array, whose elements
 * ItemFactory.list turns into HeaderItems.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import java.util.ArrayList;

/** The headers section. */
public class HeadersConfig extends BaseConfiguration {
    /**
     * Builds the whole list to test it; a missing or empty array gives false.
     */
    public boolean hasHeaders() { return !getHeaders().isEmpty(); }

    public ArrayList<HeaderItem> getHeaders() { return ItemFactory.list(this, "headers", HeaderItem::new); }

    public boolean isEnabled() { return getBooleanForKey("enabled"); }
}
