/* Stand-in for androidx.renderscript.Element (see RenderScript.java): four 8-bit channels only. */
package androidx.renderscript;

public class Element {
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
