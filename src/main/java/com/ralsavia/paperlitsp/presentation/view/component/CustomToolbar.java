package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The home's toolbar: its logo and action items are set by MenuController. */
public class CustomToolbar extends Toolbar {
    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
