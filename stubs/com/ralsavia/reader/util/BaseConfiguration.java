/*
 * Stand-in for the reader library's BaseConfiguration (outside code that cannot be had here): a JSON
 * configuration that further JSON can be merged into. Only the members the app calls.
 */
package com.ralsavia.reader.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class BaseConfiguration extends JsonModel {

    public boolean hasData() {
        return data.length() > 0;
    }

    /** Merges the JSON object over this one: nested objects key by key, any other value replaced. */
    public void mergeAll(String json) {
        try {
            merge(data, new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("Not a JSON object: " + json, e);
        }
    }

    private static void merge(JSONObject target, JSONObject source) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = source.get(key);
            if (value instanceof JSONObject && target.optJSONObject(key) != null)
                merge(target.getJSONObject(key), (JSONObject) value);
            else
                target.put(key, value);
        }
    }
}
