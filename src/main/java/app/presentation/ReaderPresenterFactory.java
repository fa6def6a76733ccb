/*
 * Builds a ReaderPresenter in two stages on each get(). Four dependencies go through the
 * constructor. Settings, the reader navigator, the subscription presenter and the product bundles
 * loader are then assigned through ReaderPresenterInjector. Every provider is called once per
 * get(), and the instance is returned only after all four fields are set.
 */
package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import javax.inject.Provider;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import routing.Dispatcher;

import navigation.IssueTarget;

import subscription.presenter.SubscriptionPresenter;

public final class ReaderPresenterFactory implements Provider<ReaderPresenter> {
    private final Provider<AppConfiguration> configurationProvider;

    private final Provider<ItemBinder> itemBinderProvider;

    private final Provider<Dispatcher> dispatcherProvider;

    private final Provider<IssueTarget> navigatorProvider;

    private final Provider<ReaderSettings> settingsProvider;

    private final Provider<ReaderNavigator> readerNavigatorProvider;

    private final Provider<SubscriptionPresenter> subscriptionPresenterProvider;

    private final Provider<ProductBundlesLoader> productBundlesLoaderProvider;

    /**
     * Stores the eight providers only; none is called until get().
     */
    public ReaderPresenterFactory(Provider<AppConfiguration> configurationProvider, Provider<ItemBinder> itemBinderProvider, Provider<Dispatcher> dispatcherProvider, Provider<IssueTarget> navigatorProvider, Provider<ReaderSettings> settingsProvider, Provider<ReaderNavigator> readerNavigatorProvider, Provider<SubscriptionPresenter> subscriptionPresenterProvider, Provider<ProductBundlesLoader> productBundlesLoaderProvider) {
        this.configurationProvider = configurationProvider;
        this.itemBinderProvider = itemBinderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsProvider = settingsProvider;
        this.readerNavigatorProvider = readerNavigatorProvider;
        this.subscriptionPresenterProvider = subscriptionPresenterProvider;
        this.productBundlesLoaderProvider = productBundlesLoaderProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same eight providers in the same order.
     */
    public static ReaderPresenterFactory create(Provider<AppConfiguration> configurationProvider, Provider<ItemBinder> itemBinderProvider, Provider<Dispatcher> dispatcherProvider, Provider<IssueTarget> navigatorProvider, Provider<ReaderSettings> settingsProvider, Provider<ReaderNavigator> readerNavigatorProvider, Provider<SubscriptionPresenter> subscriptionPresenterProvider, Provider<ProductBundlesLoader> productBundlesLoaderProvider) {
        return new ReaderPresenterFactory(configurationProvider, itemBinderProvider, dispatcherProvider, navigatorProvider, settingsProvider, readerNavigatorProvider, subscriptionPresenterProvider, productBundlesLoaderProvider);
    }

    @Override
    public ReaderPresenter get() {
        // The constructor never sees the four injected values, so code it runs cannot rely on
        // them.
        ReaderPresenter instance = new ReaderPresenter(configurationProvider.get(), itemBinderProvider.get(), dispatcherProvider.get(), navigatorProvider.get());
        ReaderPresenterInjector.injectSettings(instance, settingsProvider.get());
        ReaderPresenterInjector.injectNavigator(instance, readerNavigatorProvider.get());
        ReaderPresenterInjector.injectSubscriptionPresenter(instance, subscriptionPresenterProvider.get());
        ReaderPresenterInjector.injectProductBundlesLoader(instance, productBundlesLoaderProvider.get());
        return instance;
    }
}
