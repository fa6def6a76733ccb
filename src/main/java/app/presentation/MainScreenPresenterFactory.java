package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import javax.inject.Provider;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import app.issues.ContextLoader;

import settings.SettingsStore;

import resources.ResourceProvider;

import navigation.IssueTarget;

/**
 * Provider that builds a new MainScreenPresenter on every get().
 */
public final class MainScreenPresenterFactory implements Provider<MainScreenPresenter> {
    private final Provider<ContextLoader> repositoryProvider;

    private final Provider<IssueTarget> analyticsProvider;

    private final Provider<AppConfiguration> issueStoreProvider;

    private final Provider<ItemBinder> networkRouterProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<SettingsStore> imageLoaderProvider;

    private final Provider<SearchListener> sessionProvider;

    private final Provider<ResourceProvider> tabBarProvider;

    private final Provider<ReaderSettings> cacheProvider;

    /**
     * Field names do not match their types. Only the argument order matters, and it must match the
     * MainScreenPresenter constructor.
     */
    public MainScreenPresenterFactory(Provider<ContextLoader> repositoryProvider, Provider<IssueTarget> analyticsProvider, Provider<AppConfiguration> issueStoreProvider, Provider<ItemBinder> networkRouterProvider, Provider<AppSettings> settingsProvider, Provider<SettingsStore> imageLoaderProvider, Provider<SearchListener> sessionProvider, Provider<ResourceProvider> tabBarProvider, Provider<ReaderSettings> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.issueStoreProvider = issueStoreProvider;
        this.networkRouterProvider = networkRouterProvider;
        this.settingsProvider = settingsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.sessionProvider = sessionProvider;
        this.tabBarProvider = tabBarProvider;
        this.cacheProvider = cacheProvider;
    }

    public static MainScreenPresenterFactory create(Provider<ContextLoader> repositoryProvider, Provider<IssueTarget> analyticsProvider, Provider<AppConfiguration> issueStoreProvider, Provider<ItemBinder> networkRouterProvider, Provider<AppSettings> settingsProvider, Provider<SettingsStore> imageLoaderProvider, Provider<SearchListener> sessionProvider, Provider<ResourceProvider> tabBarProvider, Provider<ReaderSettings> cacheProvider) {
        return new MainScreenPresenterFactory(repositoryProvider, analyticsProvider, issueStoreProvider, networkRouterProvider, settingsProvider, imageLoaderProvider, sessionProvider, tabBarProvider, cacheProvider);
    }

    @Override
    public MainScreenPresenter get() {
        // Every dependency is fetched fresh from its provider, in constructor order, each time
        // get() is called.
        return new MainScreenPresenter(repositoryProvider.get(), analyticsProvider.get(), issueStoreProvider.get(), networkRouterProvider.get(), settingsProvider.get(), imageLoaderProvider.get(), sessionProvider.get(), tabBarProvider.get(), cacheProvider.get());
    }
}
