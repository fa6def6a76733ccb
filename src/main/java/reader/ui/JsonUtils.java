package reader.ui;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's description for the API: deviceId, model, systemName, systemVersion, bundleVersion. */
public class JsonUtils {
    private final JSONObject fields = new JSONObject();

    public JsonUtils(String deviceId, String appVersion) {
        try {
            // A null deviceId or appVersion leaves that field out, and getString for it then
            // throws. Build values are read once, here.
            fields.put("deviceId", deviceId).put("model", Build.MODEL).put("systemName", "Android")
                    .put("systemVersion", Build.VERSION.RELEASE).put("bundleVersion", appVersion);
        } catch (JSONException e) {
            // Puts with string keys do not fail here, so the checked exception becomes an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** JSONException when the field is unknown. */
    public String getString(String key) throws JSONException {
        return fields.getString(key);
    }
}
