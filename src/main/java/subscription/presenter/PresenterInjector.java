/*
 * Static setters that write each dependency straight into the matching package-visible field of a
 * SubscriptionPresenter, one field per method, overwriting any earlier value with no null check.
 */
package subscription.presenter;

import app.config3.AppConfiguration;
import loader.LoaderContract;

import settings.SettingsStore;

import resources.ResourceProvider;

import analytics.Dispatcher;

/**
 * Holds only static methods, so callers use it without an instance; each setter has to run before
 * the presenter reads that field.
 */
public abstract class PresenterInjector {
    public static void setTracker(SubscriptionPresenter presenter, Dispatcher tracker) {
        presenter.tracker = tracker;
    }

    public static void setSubscriptionState(SubscriptionPresenter presenter, AppConfiguration subscriptionState) {
        presenter.subscriptionState = subscriptionState;
    }

    public static void setPriceProvider(SubscriptionPresenter presenter, ResourceProvider loader) {
        presenter.priceProvider =loader;
    }

    public static void setPurchaseManager(SubscriptionPresenter presenter, LoaderContract loader) {
        presenter.purchaseManager =loader;
    }

    public static void setCatalog(SubscriptionPresenter presenter, SettingsStore catalogGateway) {
        presenter.catalog = catalogGateway;
    }
}
