/*
 * Assigns four ReaderPresenter fields directly, so ReaderPresenterFactory can finish a presenter
 * after its constructor. Each setter overwrites its field without any checks.
 */
package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import subscription.presenter.SubscriptionPresenter;

public abstract class ReaderPresenterInjector {
    public static void injectSettings(ReaderPresenter instance, ReaderSettings settings) {
        instance.settings = settings;
    }

    public static void injectNavigator(ReaderPresenter instance, ReaderNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSubscriptionPresenter(ReaderPresenter instance, SubscriptionPresenter subscriptionPresenter) {
        instance.subscriptionPresenter = subscriptionPresenter;
    }

    public static void injectProductBundlesLoader(ReaderPresenter instance, ProductBundlesLoader productBundlesLoader) {
        instance.productBundlesLoader = productBundlesLoader;
    }
}
