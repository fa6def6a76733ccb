/*
 * Reads the paywall section's value, URL, product id, version and disabled flag, and builds its
 * "plans" list.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import java.util.ArrayList;

/** The paywall section. */
public class PaywallConfig extends BaseConfiguration {
    public String getValue() { return getStringForKey("value"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getProductId() { return getStringForKey("productId"); }

    public String getVersion() { return getStringForKey("version"); }

    /**
     * Each "plans" element becomes a FeedItem via ItemFactory.list. Disabled plans are kept, and a
     * missing array gives an empty list.
     */
    public ArrayList getPlans() { return ItemFactory.list(this, "plans", FeedItem::new); }

    public boolean isDisabled() { return getBooleanForKey("disabled"); }
}
