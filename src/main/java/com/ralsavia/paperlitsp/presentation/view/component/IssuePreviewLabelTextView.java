/*
 * A TextView subclass whose XML constructor only passes context and attributes to TextView.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IssuePreviewLabelTextView extends TextView {

    public IssuePreviewLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
