/*
 * Checks two small view helpers. BlurBitmapTransformer must return a new bitmap without changing
 * its source and must pass null through. SpacingItemDecoration must put its spacing only under an
 * item.
 */
package app.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurAndSpacingTest {

    @Test
    public void blurLeavesTheSourceAlone() {
        // A 20×4 bitmap, black in columns 0 to 9 and white in columns 10 to 19, so the only colour
        // edge lies between columns 9 and 10.
        Bitmap source = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 4; y++) {
                source.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
            }
        }
        BlurBitmapTransformer blur = new BlurBitmapTransformer(RuntimeEnvironment.getApplication(), 4);
        Bitmap blurred = blur.transform(source);

        // With the second constructor argument 4, column 0, ten columns from the edge, is expected
        // to stay pure black.
        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
        // Column 9 borders the white half, so its staying black in the source shows the blur wrote
        // into a different bitmap.
        assertEquals(Color.BLACK, source.getPixel(9, 1));
        assertNull(blur.transform(null));
    }

    @Test
    public void spacingGoesBelowEachItemOnly() {
        Rect out = new Rect();
        View item = new View(RuntimeEnvironment.getApplication());
        new SpacingItemDecoration(12).getItemOffsets(out, item,
                new RecyclerView(RuntimeEnvironment.getApplication()), new RecyclerView.State());
        // Only the bottom offset is set, to 12; left, top and right stay 0.
        assertEquals(new Rect(0, 0, 0, 12), out);
    }
}
