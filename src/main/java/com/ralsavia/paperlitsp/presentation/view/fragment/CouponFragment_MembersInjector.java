package com.ralsavia.paperlitsp.presentation.view.fragment;

import app.presentation.ContentViewPresenter;

/** Sets the coupon header's injected presenter, in the form of Dagger's members injectors. */
public final class CouponFragment_MembersInjector {
  private CouponFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, which is why this class shares the fragment's package.
   */
  public static void injectMembers(CouponFragment instance, ContentViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
