/*
 * Builds the device description for the API by copying five values from a JsonUtils source into
 * this model under the server's key names.
 */
package app.network;

import com.ralsavia.reader.util.JsonModel;

import logging.Logger;

import reader.ui.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends JsonModel {
    private JsonUtils device;

    public DeviceInfo(JsonUtils jsonUtils) {
        this.device = jsonUtils;
        setData("{}");
    }

    private void putDeviceField(String key, String deviceKey) {
        try {
            put(key, this.device.getString(deviceKey));
        } catch (JSONException e) {
            Logger.warn("Exception filling device data for key [" + key + "]: " + e.getMessage());
        }
    }

    public JSONObject toJson() {
        putDeviceField("UUID", "deviceId");
        putDeviceField("DeviceType", "model");
        putDeviceField("OS", "systemName");
        putDeviceField("OS Version", "systemVersion");
        putDeviceField("App Version", "bundleVersion");
        return getDataAsJsonObject();
    }
}
