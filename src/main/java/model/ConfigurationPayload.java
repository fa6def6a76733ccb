package model;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/** A configuration as the API sends it: sections by name. */
public class ConfigurationPayload extends JsonModel {

    /** Makes sure the section is present, as an empty one when the payload has none. */
    public void addModule(String name) {
        try {
            // An existing section is kept as it came, even an empty one. A JSONException from put
            // surfaces as IllegalArgumentException.
            if (!data.has(name))
                data.put(name, new JSONObject());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
