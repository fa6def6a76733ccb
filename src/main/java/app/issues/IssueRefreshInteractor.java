/*
 * Posts {"action": "startup"} through fetchFeedData and parses the answer on the listener's thread
 * before posting the result. An absent or empty token becomes a null StartupToken. A missing modal
 * yields a modal built from an empty object. Any JSON parse failure goes through the same error
 * path as a network failure.
 */
package app.issues;

import android.content.Context;

import app.network.RalsaviaService;
import app.startup.StartupModal;
import app.startup.StartupToken;
import threading.MainThreadExecutor;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the startup details from the API: {"token": custom sign-in token or absent, "modal": {"id", "type",
 * "url", "closeButton"}}. The callback hears on the main thread.
 */
public class IssueRefreshInteractor implements IssueDetailsLoader {
    private final RalsaviaService service;
    private final Context context;
    private final MainThreadExecutor mainThread = new MainThreadExecutor();

    public IssueRefreshInteractor(RalsaviaService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void loadDetails(Callback callback) {
        service.fetchFeedData(context, new JSONObject(Collections.singletonMap("action", "startup")), new RalsaviaService.StringListener() {
            @Override
            public void onError(Exception exc) {
                mainThread.post(() -> callback.onError(exc::getMessage));
            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject details = new JSONObject(result);
                    String token = details.optString("token");
                    // optJSONObject gives null when "modal" is absent or is not an object, and
                    // then an empty object is used instead of failing.
                    StartupModal modal = new StartupModal(details.optJSONObject("modal") == null ? new JSONObject() : details.getJSONObject("modal"));
                    mainThread.post(() -> callback.onDetails(token.isEmpty() ? null : new StartupToken(token), modal));
                } catch (JSONException e) {
                    // Sends malformed JSON through the listener's own onError, so the callback
                    // receives the exception message on the main thread.
                    onError(e);
                }
            }
        });
    }
}
