package app.issues;

import app.startup.StartupModal;
import app.startup.StartupToken;
import errors.ErrorMessage;

/** Loads the startup details: a sign-in token (may be absent) and the modal to show. */
public interface IssueDetailsLoader {
    /**
     * The token passed to onDetails may be null when the API gives none.
     */
    void loadDetails(Callback callback);

    interface Callback {
        void onError(ErrorMessage error);

        void onDetails(StartupToken token, StartupModal modal);
    }
}
