/*
 * Packs the contact form fields into one API request through ApiRequest, with action "contact" and
 * the privacy flag as a boolean. It then calls onSent when no error comes back, and onError with
 * that error otherwise.
 */
package app.issues;

import android.content.Context;

import app.network.RalsaviaService;

/** Sends the contact form to the API. */
public class ArticleDetailsInteractor implements ArticleDetailsLoader {
    private final RalsaviaService service;
    private final Context context;

    public ArticleDetailsInteractor(RalsaviaService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void sendContactForm(String email, String name, String subject, String message, Callback callback, boolean privacyAccepted) {
        // Fields are sent as given. With org.json, a null value removes that key rather than
        // sending JSON null.
        ApiRequest.send(service, context, error -> {
            if (error == null) {
                callback.onSent();
            } else {
                callback.onError(error);
            }
        }, "action", "contact", "email", email, "name", name, "subject", subject, "message", message, "privacyAccepted", privacyAccepted);
    }
}
