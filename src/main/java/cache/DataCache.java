/*
 * Loads asset bitmaps by name, trying the .png file before the .jpg, and optionally scales them.
 * The resulting drawables are cached per instance in a map keyed by name and height.
 */
package cache;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Drawables from the app's assets by name ("name.png" or "name.jpg"), scaled to a height in pixels
 * (0 keeps the size) and kept once loaded. A name without an asset gives null.
 */
public class DataCache {
    private final Resources resources;
    private final AssetManager assets;
    private final Map<String, Drawable> drawables = new HashMap<>();

    public DataCache(Resources resources, AssetManager assets) {
        this.resources = resources;
        this.assets = assets;
    }

    public Drawable getDrawable(String key, int heightPx) {
        // The height is part of the key, so the same asset asked at 96 and at 0 is held twice, as
        // logo@96 and logo@0.
        String cacheKey = key + "@" + heightPx;
        if (!drawables.containsKey(cacheKey)) {
            Bitmap bitmap = load(key + ".png");
            if (bitmap == null) {
                bitmap = load(key + ".jpg");
            }
            if (bitmap != null && heightPx > 0) {
                // The width keeps the aspect ratio using integer division and is never less than
                // 1. For example, a 300x100 bitmap asked at 32 px becomes 96x32.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * heightPx / bitmap.getHeight()), heightPx, true);
            }
            // A miss is cached as null too, so containsKey stops the same missing asset from being
            // looked up again.
            drawables.put(cacheKey, bitmap == null ? null : new BitmapDrawable(resources, bitmap));
        }
        return drawables.get(cacheKey);
    }

    private Bitmap load(String name) {
        try (InputStream in = assets.open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
