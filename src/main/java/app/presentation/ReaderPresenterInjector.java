package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import subscription.presenter.SubscriptionPresenter;

/**
 * Sets ReaderPresenter fields after construction; the fields must be visible inside this package.
 */
public abstract class ReaderPresenterInjector {
    public static void injectSettings(ReaderPresenter instance, ReaderSettings settings) {
        instance.settings = settings;
    }

    public static void injectNavigator(ReaderPresenter instance, ReaderNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectTracker(ReaderPresenter instance, SubscriptionPresenter tracker) {
        instance.tracker = tracker;
    }

    public static void injectMenuPresenter(ReaderPresenter instance, ProductBundlesLoader menuPresenter) {
        instance.menuPresenter = menuPresenter;
    }
}
