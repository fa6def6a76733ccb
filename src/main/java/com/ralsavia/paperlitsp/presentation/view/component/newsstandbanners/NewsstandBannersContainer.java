/*
 * A FrameLayout built only from layout attributes that adds no behaviour, so any banners added to
 * it stack inside its frame.
 */
package com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the newsstand banners in templates 4 and 5. */
public class NewsstandBannersContainer extends FrameLayout {
    public NewsstandBannersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
