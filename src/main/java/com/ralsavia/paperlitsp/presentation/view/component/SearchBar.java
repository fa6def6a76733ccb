/*
 * A plain View built from layout attributes that overrides no drawing, measuring or input.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SearchBar extends View {

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
