/*
 * Looks up nine views of the home activity by resource id and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument form accepts any root. ButterKnife's required-view helpers also fail when a
 * found view is not of the field's type. The target reference doubles as the bound flag, so unbind
 * works only once.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.HomeViewPager;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.reader.view.PPTextView;

import it.hearst.cosmopolitan.R;

/**
 * Binds the home's views by id; every view is required, so a missing id throws while binding.
 */
public class PPNativeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PPNativeHomeActivity target;

  @UiThread
  public PPNativeHomeActivity_ViewBinding(PPNativeHomeActivity target) {
    // The decor view holds the whole window, so the views are found only if the content view was
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PPNativeHomeActivity_ViewBinding(PPNativeHomeActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view cannot be bound.
    target.homeSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabbed_container_tab_layout, "field 'homeSlidingTabLayout'", SlidingTabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewPager'", HomeViewPager.class);
    target.loadingErrorLabel = Utils.findRequiredViewAsType(source, R.id.native_home_activity_error_label, "field 'loadingErrorLabel'", PPTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.native_home_activity_loading_progress, "field 'loadingLayout'", FrameLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.native_home_activity_loading_progressbar, "field 'loadingProgressBar'", ProgressBar.class);
    target.nativeHomeSelectionBar = Utils.findRequiredViewAsType(source, R.id.items_selection_bar, "field 'nativeHomeSelectionBar'", NativeHomeSelectionBar.class);
    target.newsstandToolbar = Utils.findRequiredViewAsType(source, R.id.native_home_activity_toolbar_newsstand_level, "field 'newsstandToolbar'", CustomToolbar.class);
    // These two are plain View fields, so any view class is accepted for these ids.
    target.swipeIgnoreArea = Utils.findRequiredView(source, R.id.native_home_activity_menu_swipe_ignore_area, "field 'swipeIgnoreArea'");
    target.swipeSensibleArea = Utils.findRequiredView(source, R.id.native_home_activity_menu_swipe_sensible_area, "field 'swipeSensibleArea'");
  }

  @Override
  public void unbind() {
    PPNativeHomeActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first marks the binding released; the fields below are then cleared so the
    // activity stops holding the views.
    this.target = null;

    target.homeSlidingTabLayout = null;
    target.homeViewPager = null;
    target.loadingErrorLabel = null;
    target.loadingLayout = null;
    target.loadingProgressBar = null;
    target.nativeHomeSelectionBar = null;
    target.newsstandToolbar = null;
    target.swipeIgnoreArea = null;
    target.swipeSensibleArea = null;
  }
}
