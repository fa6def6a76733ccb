package app.startup;

import org.json.JSONObject;

/** The modal the startup details ask to show: a web page (url, close button) or nothing to wait for. */
public class StartupModal {
    private final JSONObject data;

    public StartupModal(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.optString("id");
    }

    public Boolean isWebContent() {
        // Only the exact type "webContent" counts; a missing type reads as an empty string and
        // gives false.
        return "webContent".equals(data.optString("type"));
    }

    public String url() {
        return data.optString("url");
    }

    public Boolean closeButtonEnabled() {
        // A missing closeButton gives false.
        return data.optBoolean("closeButton");
    }
}
