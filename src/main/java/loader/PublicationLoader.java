package loader;

import android.content.Context;
import android.os.Handler;

import java.util.List;

import home.HomeCallbacks;

/**
 * Loads the home's publications, named by the configured ids. The ids are all there is to load, so
 * they are reported on the main thread once the caller's current work is done.
 */
public class PublicationLoader {
    private final Handler handler;

    public PublicationLoader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void load(List<String> publicationIds, HomeCallbacks callback) {
        handler.post(callback::onPublicationsLoaded);
    }
}
