package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import org.json.JSONException;

/** The platform section: the app's ids, the API's URL, language and whether the platform bills. */
public class PlatformConfig extends BaseConfiguration {
    /**
     * This is the same "id" key that setBundleId writes, so setting the bundle id changes this
     * value.
     */
    public String getId() { return getStringForKey("id"); }

    public String getOrigin() { return getStringForKey("origin"); }

    public String getMode() { return getStringForKey("mode"); }

    public String getKey() { return getStringForKey("key"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getName() { return getStringForKey("name"); }

    public String getLanguage() { return getStringForKey("language"); }

    public boolean isBillingEnabled() { return getBooleanForKey("billingEnabled"); }

    /** The bundle id is the platform's id. */
    public void setBundleId(String value) { set("id", value); }

    /**
     * Each setter changes this section's data in place.
     */
    public void setProjectId(String value) { set("projectId", value); }

    /**
     * The checked JSONException from put is rethrown unchecked as IllegalArgumentException, so the
     * setters declare nothing.
     */
    private void set(String key, String value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
