package app.support;

import org.json.JSONObject;

/**
 * Base listener interface for providing callbacks
 * to a spot where JSON is being processed
 *
 */
public interface JsonResultListener {

    /**
     * Receives the parsed JSON object for whatever request the implementer registered for.
     */
    void onResult(JSONObject json);

}
