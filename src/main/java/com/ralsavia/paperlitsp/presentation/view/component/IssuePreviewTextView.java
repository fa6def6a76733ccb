/*
 * A TextView subclass whose XML constructor passes context and attributes straight through to
 * TextView.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IssuePreviewTextView extends TextView {

    public IssuePreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
