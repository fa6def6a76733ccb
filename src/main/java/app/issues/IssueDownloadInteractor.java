/*
 * Posts {"action": "channels"} through fetchFeedData and reports on the main thread. The answer is
 * parsed on the listener's thread, and only the empty-or-not choice runs inside the posted task.
 * The refresh flag does not reach the request.
 */
package app.issues;

import android.content.Context;

import java.util.Collections;

import org.json.JSONObject;

import app.network.RalsaviaService;
import model.ChannelsPayload;
import threading.MainThreadExecutor;

/** Asks the API for the channel list ({"action": "channels"}: {"channels": [..]}). */
public class IssueDownloadInteractor implements IssueDownloadLoader {
    private final RalsaviaService service;
    private final Context context;
    private final MainThreadExecutor mainThread = new MainThreadExecutor();

    public IssueDownloadInteractor(RalsaviaService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void loadChannels(Callback callback, boolean refresh) {
        service.fetchFeedData(context, new JSONObject(Collections.singletonMap("action", "channels")), new RalsaviaService.StringListener() {
            @Override
            public void onError(Exception exc) {
                // The method reference exc::getMessage serves as the ErrorMessage, so the text is
                // read only when the callback asks for it.
                mainThread.post(() -> callback.onError(exc::getMessage));
            }

            @Override
            public void onResult(String result) {
                ChannelsPayload channels = (ChannelsPayload) new ChannelsPayload().setData(result);
                mainThread.post(() -> {
                    // An empty channel list goes to onNoChannels, never to onChannelsLoaded with
                    // an empty payload.
                    if (channels.getChannels().isEmpty())
                        callback.onNoChannels();
                    else
                        callback.onChannelsLoaded(channels);
                });
            }
        });
    }
}
