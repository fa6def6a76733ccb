/*
 * Builds a JSON object from alternating key and value arguments and hands it to the service, with
 * a new ApiRequest as the purchase listener. That instance carries the caller's callback. It turns
 * either service outcome into one onDone call, posted through its own main-thread executor: null
 * on success, the exception's message on failure.
 */
package app.issues;

import android.content.Context;

import app.network.RalsaviaService;
import errors.ErrorMessage;
import model.IssueSettingsData;
import threading.MainThreadExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one JSON request (its "action" names it) to the API; the outcome reaches the callback on the main thread. */
public class ApiRequest implements RalsaviaService.PurchaseListener {
    public interface Callback {
        void onDone(ErrorMessage error);
    }

    private final MainThreadExecutor mainThread = new MainThreadExecutor();
    private final Callback callback;

    /**
     * Private, so instances exist only as listeners created inside send.
     */
    private ApiRequest(Callback callback) {
        this.callback = callback;
    }

    /** Pairs are key, value, key, value... */
    public static void send(RalsaviaService service, Context context, Callback callback, Object... pairs) {
        JSONObject request = new JSONObject();
        try {
            // Reads the arguments two at a time; ("action", "contact", "email", x) yields two
            // entries. A key that is not a String throws ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) {
                request.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // JSONObject.put throws JSONException for a null key or a non-finite number. That
            // becomes an unchecked exception, and no request is sent.
            throw new IllegalArgumentException(e);
        }
        service.sendRequest(context, request, new ApiRequest(callback));
    }

    @Override
    public void onError(Exception exc) {
        mainThread.post(() -> callback.onDone(exc::getMessage));
    }

    @Override
    public void onSuccess(IssueSettingsData data) {
        // The returned settings data is dropped; success is signalled only by a null error.
        mainThread.post(() -> callback.onDone(null));
    }
}
