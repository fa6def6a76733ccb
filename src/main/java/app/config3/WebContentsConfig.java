package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import java.util.List;

/** The web contents section: the web pages the app lists. */
public class WebContentsConfig extends BaseConfiguration {
    public boolean isEnabled() { return getBooleanForKey("enabled"); }

    /**
     * Only enabled items, built again from the section on each call.
     */
    public List getItems() { return ItemFactory.create(this); }
}
