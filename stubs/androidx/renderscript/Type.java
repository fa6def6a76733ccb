/* Stand-in for androidx.renderscript.Type (see RenderScript.java): a 2D size. */
package androidx.renderscript;

public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
