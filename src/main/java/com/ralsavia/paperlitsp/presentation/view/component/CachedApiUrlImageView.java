/*
 * An ImageView subclass whose XML constructor only passes context and attributes to ImageView.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CachedApiUrlImageView extends ImageView {

    public CachedApiUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
