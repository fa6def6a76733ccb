/*
 * Declares an asynchronous contact-form send whose outcome reaches a callback as either an error
 * or a completed send.
 */
package app.issues;

import errors.ErrorMessage;

/** Sends the contact form. */
public interface ArticleDetailsLoader {
    void sendContactForm(String email, String name, String subject, String message, Callback callback, boolean privacyAccepted);

    interface Callback {
        void onError(ErrorMessage error);

        void onSent();
    }
}
