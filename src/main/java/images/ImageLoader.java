package images;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import logging.Logger;
import threading.BackgroundExecutor;

/** Loads images from URLs off the main thread. */
public class ImageLoader {
    /** Runs on the loader's thread, with null when the image could not be read. */
    public interface Callback {
        void onLoaded(BitmapDrawable drawable);
    }

    private final BackgroundExecutor executor = new BackgroundExecutor();

    public void load(String url, Callback callback) {
        executor.execute(() -> {
            BitmapDrawable drawable = null;
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data that is not an image, so the callback gets
                // null.
                if (bitmap != null) drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            } catch (Exception e) {
                Logger.warn("ImageLoader - cannot load " + url + ": " + e);
            }
            // Runs on the executor's thread; view work must be posted to the UI thread.
            callback.onLoaded(drawable);
        });
    }

    /** Shows the image in the view, unless the view has been given another URL meanwhile. */
    public void loadInto(Activity activity, String url, ImageView view) {
        // Cleared first, so a recycled view never shows its previous image while loading.
        view.setImageDrawable(null);
        // The tag holds the latest URL; an answer for an older one is dropped.
        view.setTag(url);
        if (url != null) {
            load(url, drawable -> activity.runOnUiThread(() -> {
                if (url.equals(view.getTag())) view.setImageDrawable(drawable);
            }));
        }
    }
}
