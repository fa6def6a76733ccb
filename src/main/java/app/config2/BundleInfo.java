/*
 * Read-only view of one bundle entry: each getter looks up a fixed key in the parsed JSON through
 * getStringForKey.
 */
package app.config2;

import com.ralsavia.reader.util.JsonModel;

public class BundleInfo extends JsonModel {

    public String getBundleId() {
        return getStringForKey("bundleId");
    }
    public String getBundleName() {
        return getStringForKey("bundleName");
    }
    public String getTarget() {
        return getStringForKey("target");
    }
    public String getPosterUrl() {
        return getStringForKey("posterUrl");
    }
    public String getFirebaseUrl() {
        return getStringForKey("firebaseUrl");
    }
    public String getProjectId() {
        return getStringForKey("projectId");
    }

}
