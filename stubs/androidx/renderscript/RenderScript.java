/*
 * Stand-in for androidx.renderscript (the registry does not serve it): the blur intrinsic computed on the CPU
 * over int ARGB pixels. Only the members the app calls.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
