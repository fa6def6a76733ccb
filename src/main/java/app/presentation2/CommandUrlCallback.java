/*
 * Menu request callback that wraps its command URL in a JSONObject under command_url and passes it
 * to the listener, if there is one.
 */
package app.presentation2;

import app.support.JsonResultListener;
import app.support.MenuController;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandUrlCallback implements MenuController.RequestCallback {

    private final String commandUrl;

    public CommandUrlCallback(String commandUrl) {
        this.commandUrl = commandUrl;
    }

    @Override
    public void execute(JsonResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("command_url", commandUrl);
            if (listener != null) {
                listener.onResult(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
