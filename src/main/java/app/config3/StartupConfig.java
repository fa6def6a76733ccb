package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The startup section: the startup page and the action it asks for. */
public class StartupConfig extends BaseConfiguration {
    public String getUrl() { return getStringForKey("url"); }

    /**
     * Null without an "action" key. Otherwise a new PianoSettings over the entry's text, built on
     * every call.
     */
    public PianoSettings getAction() { return hasKey("action") ? (PianoSettings) new PianoSettings().setData(getStringForKey("action")) : null; }

    public String getKey() { return getStringForKey("key"); }

    public String getRegion() { return getStringForKey("region"); }

    public String getToken() { return getStringForKey("token"); }
}
