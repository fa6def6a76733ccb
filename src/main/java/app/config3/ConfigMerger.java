package app.config3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Readies a remote configuration for merging: sections sent as JSON text become objects, in place. */
public class ConfigMerger {
    /**
     * Returns the object it was given. Only keys already present are overwritten, so the loop over
     * the keys never adds one.
     */
    public JSONObject merge(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            try {
                // Leading whitespace is ignored. Text that starts with "{" but is not a valid
                // object stays a string.
                if (value instanceof String && ((String) value).trim().startsWith("{"))
                    json.put(key, new JSONObject((String) value));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
