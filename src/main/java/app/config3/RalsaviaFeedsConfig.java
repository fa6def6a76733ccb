package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The section of the publisher's own feeds. */
public class RalsaviaFeedsConfig extends BaseConfiguration {
    /**
     * Reads the "url" key of this section as text.
     */
    public String getUrl() { return getStringForKey("url"); }
}
