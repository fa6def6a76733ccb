/*
 * Stand-in for androidx.renderscript.ScriptIntrinsicBlur (see RenderScript.java): a Gaussian blur of the given
 * radius (1 to 25), done as two separable passes per channel with edge pixels clamped.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    /**
     * The element is ignored here, whereas androidx.renderscript rejects elements other than U8
     * and U8_4.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        // This stub throws IllegalArgumentException, where androidx.renderscript throws its own
        // RSIllegalArgumentException.
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void destroy() {
        input = null;
    }

    public void forEach(Allocation output) {
        int w = input.type.width, h = input.type.height, r = (int) Math.ceil(radius);
        float sigma = radius / 2f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int[] tmp = new int[w * h];
        pass(input.pixels, tmp, w, h, kernel, r, 1, 0);
        pass(tmp, output.pixels, w, h, kernel, r, 0, 1);
    }

    private static void pass(int[] src, int[] dst, int w, int h, float[] k, int r, int dx, int dy) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float[] acc = new float[4];
                for (int i = -r; i <= r; i++) {
                    int sx = Math.min(w - 1, Math.max(0, x + i * dx));
                    int sy = Math.min(h - 1, Math.max(0, y + i * dy));
                    int p = src[sy * w + sx];
                    for (int c = 0; c < 4; c++) {
                        acc[c] += ((p >>> (c * 8)) & 0xFF) * k[i + r];
                    }
                }
                int out = 0;
                for (int c = 0; c < 4; c++) {
                    out |= Math.min(255, Math.round(acc[c])) << (c * 8);
                }
                dst[y * w + x] = out;
            }
        }
    }
}
