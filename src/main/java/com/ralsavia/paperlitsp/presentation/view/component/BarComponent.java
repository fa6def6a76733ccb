/*
 * Holds BarView, a plain View subclass whose inflation constructor only forwards to View.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarComponent {

    public static class BarView extends View {

        public BarView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
