package app.issues;

import errors.ErrorMessage;

/** Sends the contact form. */
public interface ArticleDetailsLoader {
    void loadArticleDetails(String email, String name, String subject, String message, Callback callback, boolean privacyAccepted);

    interface Callback {
        void onError(ErrorMessage error);

        void onLoaded();
    }
}
