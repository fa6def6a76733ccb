package app.issues;

import errors.ErrorMessage;
import request.MetadataRequest;
import response.MetadataResponse;

/**
 * Sends a metadata request for an issue in the background; the callback hears on the main thread.
 */
public interface ArticlesLoader extends Runnable {

    /**
     * The title, subtitle and issue URL travel with the request; the result comes back through the
     * Callback.
     */
    void loadArticles(MetadataRequest request, String title, String subtitle, String issueUrl, Callback callback);

    interface Callback {
        void onError(ErrorMessage error);

        void onArticles(MetadataResponse response);
    }
}
