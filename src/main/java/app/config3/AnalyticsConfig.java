/*
 * Typed accessors over the analytics section, each reading a single key named after the getter,
 * for example getProjectId reads "projectId". The four boolean getters use BaseConfiguration's
 * boolean lookup; every other getter uses its string lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The analytics section. */
public class AnalyticsConfig extends BaseConfiguration {
    public boolean isActive() { return getBooleanForKey("active"); }

    public boolean isReady() { return getBooleanForKey("ready"); }

    public boolean isTracking() { return getBooleanForKey("tracking"); }

    public boolean isSupported() { return getBooleanForKey("supported"); }

    public String getKey() { return getStringForKey("key"); }

    public String getToken() { return getStringForKey("token"); }

    public String getProjectId() { return getStringForKey("projectId"); }

    public String getHost() { return getStringForKey("host"); }

    public String getApiKey() { return getStringForKey("apiKey"); }

    public String getDomain() { return getStringForKey("domain"); }

    public String getTrackingId() { return getStringForKey("trackingId"); }

    public String getPath() { return getStringForKey("path"); }
}
