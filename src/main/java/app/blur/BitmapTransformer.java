/*
 * Single-method contract that turns a source bitmap into a transformed bitmap.
 */
package app.blur;

import android.graphics.Bitmap;

public interface BitmapTransformer {

    Bitmap transform(Bitmap source);
}
