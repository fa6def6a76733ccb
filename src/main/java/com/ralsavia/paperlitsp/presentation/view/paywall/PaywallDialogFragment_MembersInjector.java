/*
 * Assigns the three injected dependencies straight to the panel's package-private fields, with no
 * null checks. The private constructor leaves the static injectMembers as the only way in.
 */
package com.ralsavia.paperlitsp.presentation.view.paywall;

import app.config3.AppConfiguration;
import app.presentation.ProductBundlesLoader;
import subscription.presenter.SubscriptionPresenter;

/** Sets the panel's injected fields, in the form of Dagger's members injectors. */
public final class PaywallDialogFragment_MembersInjector {
  private PaywallDialogFragment_MembersInjector() {
  }

  public static void injectMembers(PaywallDialogFragment instance, SubscriptionPresenter presenter,
      ProductBundlesLoader bundlesLoader, AppConfiguration configuration) {
    instance.presenter = presenter;
    instance.bundlesLoader = bundlesLoader;
    instance.configuration = configuration;
  }
}
