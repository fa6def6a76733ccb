/*
 * Blurs bitmaps with RenderScript's intrinsic blur, using the radius given at construction.
 * transform hands the source to blur, which copies it into a mutable bitmap, blurs it from an
 * input allocation into an output allocation, and writes the result back into the copy, so the
 * source is left unchanged. The RenderScript context is created once per instance and shared by
 * every call.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapTransformer implements BitmapTransformer {

    private final RenderScript renderScript;
    private int radius;

    @Override
    public Bitmap transform(Bitmap source) {
        return blur(source, radius);
    }

    public BlurBitmapTransformer(Context applicationContext, int radius) {
        this.radius = radius;
        this.renderScript = RenderScript.create(applicationContext);
    }

    private Bitmap blur(Bitmap original, int radius) {
        final Bitmap blurredBitmap;
        if (original != null) {
            // The copy keeps the source's config and is mutable, so the blurred pixels can be
            // written back into it; a null source skips all of this and yields null.
            blurredBitmap = original.copy(original.getConfig(), true);
            final Allocation input = Allocation.createFromBitmap(renderScript, blurredBitmap);
            final Allocation output = Allocation.createTyped(renderScript, input.getType());
            // The intrinsic is created for four 8-bit channels per pixel.
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The intrinsic accepts radii above 0 up to 25; other values make setRadius throw.
            script.setRadius(radius);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(blurredBitmap);
            // The allocations and the script are made per call, so they are released here.
            input.destroy();
            output.destroy();
            script.destroy();
        } else {
            blurredBitmap = null;
        }
        return blurredBitmap;
    }
}
