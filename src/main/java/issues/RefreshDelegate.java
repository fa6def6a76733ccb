package issues;

import android.content.Context;

import app.issues.ApiRequest;
import app.issues.Refresher;
import app.network.RalsaviaService;
import logging.Logger;

/** Sends the in-app rating feedback to the API; a failure is only logged (the user has moved on). */
public class RefreshDelegate implements Refresher {
    private final RalsaviaService service;
    /**
     * Handed to ApiRequest with every feedback request.
     */
    private final Context context;

    public RefreshDelegate(RalsaviaService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void refresh(String feedback) {
        // A non-null error is only logged; nothing is retried and the user is not told.
        ApiRequest.send(service, context, error -> {
            if (error != null) {
                Logger.error("feedback not sent: " + error.getMessage());
            }
        }, "action", "feedback", "text", feedback);
    }
}
