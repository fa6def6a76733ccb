package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the home's pages (newsstand, archive). */
public class HomeViewPager extends ViewPager {
    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
