package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import ag.a_2;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import app.issues.ContextLoader;

import settings.SettingsStore;

import resources.ResourceProvider;

import navigation.IssueTarget;

/**
 * Provider that builds a new MainScreenPresenter on every get().
 */
public final class MainScreenPresenterFactory implements a_2<MainScreenPresenter> {
    private final a_2<ContextLoader> repositoryProvider;

    private final a_2<IssueTarget> analyticsProvider;

    private final a_2<AppConfiguration> issueStoreProvider;

    private final a_2<ItemBinder> networkRouterProvider;

    private final a_2<AppSettings> settingsProvider;

    private final a_2<SettingsStore> imageLoaderProvider;

    private final a_2<SearchListener> sessionProvider;

    private final a_2<ResourceProvider> tabBarProvider;

    private final a_2<ReaderSettings> cacheProvider;

    /**
     * Field names do not match their types. Only the argument order matters, and it must match the
     * MainScreenPresenter constructor.
     */
    public MainScreenPresenterFactory(a_2<ContextLoader> repositoryProvider, a_2<IssueTarget> analyticsProvider, a_2<AppConfiguration> issueStoreProvider, a_2<ItemBinder> networkRouterProvider, a_2<AppSettings> settingsProvider, a_2<SettingsStore> imageLoaderProvider, a_2<SearchListener> sessionProvider, a_2<ResourceProvider> tabBarProvider, a_2<ReaderSettings> cacheProvider) {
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

    public static MainScreenPresenterFactory create(a_2<ContextLoader> repositoryProvider, a_2<IssueTarget> analyticsProvider, a_2<AppConfiguration> issueStoreProvider, a_2<ItemBinder> networkRouterProvider, a_2<AppSettings> settingsProvider, a_2<SettingsStore> imageLoaderProvider, a_2<SearchListener> sessionProvider, a_2<ResourceProvider> tabBarProvider, a_2<ReaderSettings> cacheProvider) {
        return new MainScreenPresenterFactory(repositoryProvider, analyticsProvider, issueStoreProvider, networkRouterProvider, settingsProvider, imageLoaderProvider, sessionProvider, tabBarProvider, cacheProvider);
    }

    @Override
    public MainScreenPresenter get() {
        // Every dependency is fetched fresh from its provider, in constructor order, each time
        // get() is called.
        return new MainScreenPresenter(repositoryProvider.get(), analyticsProvider.get(), issueStoreProvider.get(), networkRouterProvider.get(), settingsProvider.get(), imageLoaderProvider.get(), sessionProvider.get(), tabBarProvider.get(), cacheProvider.get());
    }
}
