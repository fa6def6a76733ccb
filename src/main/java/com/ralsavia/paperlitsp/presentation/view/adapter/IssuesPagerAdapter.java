/*
 * Declares an abstract PagerAdapter subclass that implements none of its methods.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import androidx.viewpager.widget.PagerAdapter;

public abstract class IssuesPagerAdapter extends PagerAdapter {
}
