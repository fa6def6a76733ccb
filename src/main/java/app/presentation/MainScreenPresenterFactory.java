/*
 * Builds a MainScreenPresenter from nine providers. It resolves each one only when get() is
 * called, so every presenter receives the values current at that time.
 */
package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import javax.inject.Provider;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import app.issues.ContextLoader;

import settings.SettingsStore;

import resources.ResourceProvider;

import navigation.IssueTarget;

public final class MainScreenPresenterFactory implements Provider<MainScreenPresenter> {
    private final Provider<ContextLoader> contextLoaderProvider;

    private final Provider<IssueTarget> navigatorProvider;

    private final Provider<AppConfiguration> configurationProvider;

    private final Provider<ItemBinder> itemBinderProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<SettingsStore> settingsStoreProvider;

    private final Provider<SearchListener> searchListenerProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private final Provider<ReaderSettings> readerSettingsProvider;

    /**
     * The argument order must match the MainScreenPresenter constructor.
     */
    public MainScreenPresenterFactory(Provider<ContextLoader> contextLoaderProvider, Provider<IssueTarget> navigatorProvider, Provider<AppConfiguration> configurationProvider, Provider<ItemBinder> itemBinderProvider, Provider<AppSettings> settingsProvider, Provider<SettingsStore> settingsStoreProvider, Provider<SearchListener> searchListenerProvider, Provider<ResourceProvider> resourcesProvider, Provider<ReaderSettings> readerSettingsProvider) {
        // The constructor only stores the providers. None is called during construction, so a
        // provider that is not ready yet cannot fail here.
        this.contextLoaderProvider = contextLoaderProvider;
        this.navigatorProvider = navigatorProvider;
        this.configurationProvider = configurationProvider;
        this.itemBinderProvider = itemBinderProvider;
        this.settingsProvider = settingsProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.searchListenerProvider = searchListenerProvider;
        this.resourcesProvider = resourcesProvider;
        this.readerSettingsProvider = readerSettingsProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same nine providers in the same order.
     */
    public static MainScreenPresenterFactory create(Provider<ContextLoader> contextLoaderProvider, Provider<IssueTarget> navigatorProvider, Provider<AppConfiguration> configurationProvider, Provider<ItemBinder> itemBinderProvider, Provider<AppSettings> settingsProvider, Provider<SettingsStore> settingsStoreProvider, Provider<SearchListener> searchListenerProvider, Provider<ResourceProvider> resourcesProvider, Provider<ReaderSettings> readerSettingsProvider) {
        return new MainScreenPresenterFactory(contextLoaderProvider, navigatorProvider, configurationProvider, itemBinderProvider, settingsProvider, settingsStoreProvider, searchListenerProvider, resourcesProvider, readerSettingsProvider);
    }

    @Override
    public MainScreenPresenter get() {
        // The providers are resolved from left to right in constructor order. Nothing is cached:
        // each call asks every provider again and returns a new presenter.
        return new MainScreenPresenter(contextLoaderProvider.get(), navigatorProvider.get(), configurationProvider.get(), itemBinderProvider.get(), settingsProvider.get(), settingsStoreProvider.get(), searchListenerProvider.get(), resourcesProvider.get(), readerSettingsProvider.get());
    }
}
