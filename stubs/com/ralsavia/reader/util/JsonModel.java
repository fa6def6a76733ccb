/*
 * Stand-in for the reader library's JsonModel (outside code that cannot be had here): a model backed by one
 * parsed JSON object. Only the members the app calls.
 */
package com.ralsavia.reader.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonModel {
    protected JSONObject data = new JSONObject();

    /** Parses the text as a JSON object; text that is not one leaves the model empty. */
    public JsonModel setData(String json) {
        try {
            data = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            data = new JSONObject();
        }
        return this;
    }

    public boolean hasKey(String key) {
        return data.has(key) && !data.isNull(key);
    }

    public String getStringForKey(String key) {
        return hasKey(key) ? data.optString(key) : null;
    }

    public Object getObjectForKey(String key) {
        return hasKey(key) ? data.opt(key) : null;
    }

    public boolean getBooleanForKey(String key) {
        return data.optBoolean(key);
    }

    public void put(String key, String value) throws JSONException {
        data.put(key, value);
    }

    public JSONObject getDataAsJsonObject() {
        return data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
