/*
 * An ImageView subclass with a pass-through XML constructor and an empty nested Fader class.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FadableImageView extends ImageView {

    public FadableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Fader {
    }
}
