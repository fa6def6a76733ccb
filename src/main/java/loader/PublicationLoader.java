package loader;

import android.content.Context;
import android.os.Handler;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import java.util.List;

import content.ContentSource;
import errors.ErrorMessage;
import home.HomeCallbacks;
import model.IssueBundle;

/**
 * Loads the home's publications, named by the configured ids: they come with the home's bundle. Each bundle
 * that arrives has the home's toolbar built again (the Publications item needs more than one publication);
 * the home is told on the main thread once the first load has ended, with or without the bundle.
 */
public class PublicationLoader {
    private final Handler handler;
    private final PPNativeHomeActivity home;
    /**
     * Only the first ending is reported; later bundles just rebuild the toolbar.
     */
    private boolean reported;

    public PublicationLoader(Context context) {
        // Bound to the main looper, so every report and toolbar rebuild runs on the main thread.
        handler = new Handler(context.getMainLooper());
        // The context must be the PPNativeHomeActivity itself, or the cast throws
        // ClassCastException.
        home = (PPNativeHomeActivity) context;
    }

    public void load(List<String> publicationIds, HomeCallbacks callback) {
        home.getContentLoader().getSource().addIssueListener(new ContentSource.IssueListener() {
            @Override
            public void onError(ErrorMessage error) {
                // An error still ends the first load, so the home hears of it even without a
                // bundle.
                handler.post(() -> loaded(callback));
            }

            @Override
            public void onUpdated(IssueBundle bundle) {
                handler.post(() -> {
                    // Skipped once the home is destroyed.
                    if (!home.isDestroyed()) {
                        home.updateToolbarForPage(home.getCurrentPageIndex());
                    }
                    loaded(callback);
                });
            }

            @Override
            public void onChanged(IssueBundle bundle) {
                // A changed bundle rebuilds the toolbar the same way.
                onUpdated(bundle);
            }
        });
    }

    private void loaded(HomeCallbacks callback) {
        if (!reported && !home.isDestroyed()) {
            reported = true;
            callback.onPublicationsLoaded();
        }
    }
}
