/*
 * Menu request callback that packs its channel id and title into a JSONObject, under channelId and
 * channelTitle, and hands it to the listener.
 */
package app.presentation2;

import app.support.JsonResultListener;
import app.support.MenuController;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelCallback implements MenuController.RequestCallback {

    private final int channelId;
    private final String channelTitle;

    public ChannelCallback(int channelId, String channelTitle) {
        this.channelId = channelId;
        this.channelTitle = channelTitle;
    }

    @Override
    public void execute(JsonResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("channelId", channelId);
            result.put("channelTitle", channelTitle);
            // With a null listener the object is still built, but nothing is delivered.
            if (listener != null) {
                listener.onResult(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
