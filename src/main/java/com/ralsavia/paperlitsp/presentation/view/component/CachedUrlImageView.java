/*
 * An ImageView subclass whose XML constructor passes context and attributes straight through to
 * ImageView.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CachedUrlImageView extends ImageView {

    public CachedUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
