/*
 * Declares an abstract PagerAdapter subclass with no members of its own.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SPBasePagerAdapter extends PagerAdapter {
}
