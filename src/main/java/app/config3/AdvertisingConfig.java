/*
 * Typed accessors over one configuration section. Each getter reads a single key named after it,
 * for example getBannerUrl reads "bannerUrl", through BaseConfiguration's boolean or string
 * lookup. getItems instead turns the "items" key into FeedItem objects through ItemFactory.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import java.util.ArrayList;

/** The advertising section: banner and interstitial. */
public class AdvertisingConfig extends BaseConfiguration {
    public boolean isBannerEnabled() { return getBooleanForKey("bannerEnabled"); }

    public boolean isInterstitialEnabled() { return getBooleanForKey("interstitialEnabled"); }

    public boolean isActive() { return getBooleanForKey("active"); }

    public boolean isStub() { return getBooleanForKey("stub"); }

    public String getInterstitialUrl() { return getStringForKey("interstitialUrl"); }

    /**
     * Returned as the raw string; nothing here parses it into a number or duration.
     */
    public String getInterstitialRefresh() { return getStringForKey("interstitialRefresh"); }

    public String getBannerUrl() { return getStringForKey("bannerUrl"); }

    public String getBannerId() { return getStringForKey("bannerId"); }

    public String getKey() { return getStringForKey("key"); }

    /**
     * Each element is built by FeedItem::new from the "items" entry, through ItemFactory.list.
     */
    public ArrayList getItems() { return ItemFactory.list(this, "items", FeedItem::new); }
}
