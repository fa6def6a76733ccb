package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar at the foot of the newsstand in templates 1, 2, 4 and 5. */
public class NewsstandBottomBar extends LinearLayout {
    /**
     * Only the inflation constructor is declared, so the bar comes from layouts or from calls that
     * pass an AttributeSet.
     */
    public NewsstandBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
