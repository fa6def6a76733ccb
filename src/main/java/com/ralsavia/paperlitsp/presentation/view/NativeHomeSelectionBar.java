package com.ralsavia.paperlitsp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import javax.inject.Inject;

import app.config3.ItemBinder;

/** The bar shown at the bottom of the home while items of a page are selected (SelectionController). */
public class NativeHomeSelectionBar extends LinearLayout {
    /**
     * The constructor does not set this field, so it stays null until something injects this view.
     */
    @Inject
    public ItemBinder itemBinder;

    public NativeHomeSelectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
