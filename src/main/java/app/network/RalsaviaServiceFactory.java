/*
 * Supplies DefaultRalsaviaService instances to the injection framework from six dependency
 * providers. These include the HttpResponse downloader type that CachedApiRequest uses and the
 * JsonUtils source that DeviceInfo reads.
 */
package app.network;

import app.config3.AppConfiguration;

import javax.inject.Provider;

import threading.BackgroundExecutor;

import http.HttpResponse;

import issuefile.AppSettings;
import model.IssueSettingsData;

import reader.ui.JsonUtils;

/**
 * Dependency-injection provider that builds a new DefaultRalsaviaService from six other providers
 * on each get().
 */
public final class RalsaviaServiceFactory implements Provider {
    /**
     * Raw Provider fields: their element types are fixed only by the casts in get().
     */
    private final Provider settingsDataProvider;
    private final Provider settingsProvider;
    private final Provider configurationProvider;
    private final Provider downloaderProvider;
    private final Provider deviceProvider;
    private final Provider executorProvider;

    public RalsaviaServiceFactory(Provider settingsDataProvider, Provider settingsProvider, Provider configurationProvider, Provider downloaderProvider, Provider deviceProvider, Provider executorProvider) {
        this.settingsDataProvider = settingsDataProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
        this.downloaderProvider = downloaderProvider;
        this.deviceProvider = deviceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static factory that does exactly what the constructor does, with the same argument order.
     */
    public static RalsaviaServiceFactory create(Provider settingsDataProvider, Provider settingsProvider, Provider configurationProvider, Provider downloaderProvider, Provider deviceProvider, Provider executorProvider) {
        return new RalsaviaServiceFactory(settingsDataProvider, settingsProvider, configurationProvider, downloaderProvider, deviceProvider, executorProvider);
    }

    @Override
    public DefaultRalsaviaService get() {
        // Each provider is queried on every call, and a provider yielding the wrong type fails
        // here with ClassCastException rather than at construction; in order, the casts pair the
        // six providers with IssueSettingsData, AppSettings, AppConfiguration, HttpResponse,
        // JsonUtils and BackgroundExecutor.
        return new DefaultRalsaviaService((IssueSettingsData) this.settingsDataProvider.get(), (AppSettings) this.settingsProvider.get(), (AppConfiguration) this.configurationProvider.get(), (HttpResponse) this.downloaderProvider.get(), (JsonUtils) this.deviceProvider.get(), (BackgroundExecutor) this.executorProvider.get());
    }
}
