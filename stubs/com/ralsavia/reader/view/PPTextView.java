/*
 * Stand-in for the reader library's PPTextView (outside code that cannot be had here): a plain TextView.
 */
package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PPTextView extends AppCompatTextView {
    public PPTextView(Context context) {
        super(context);
    }

    public PPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
