/*
 * A FrameLayout built from layout attributes with no behaviour added, so its children stack as any
 * FrameLayout's do.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchNewsstandConstraintLayout extends FrameLayout {

    public SearchNewsstandConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
