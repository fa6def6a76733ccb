package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The tab strip of the home's pager: one tab per page, titled by the adapter. */
public class SlidingTabLayout extends TabLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager is kept for getViewPager before the tabs are linked to it. Passing null detaches
     * the tabs, and getViewPager then returns null.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        setupWithViewPager(pager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
