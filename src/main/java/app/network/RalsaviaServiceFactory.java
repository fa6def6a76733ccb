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
    private final Provider cacheProvider;
    private final Provider settingsProvider;
    private final Provider downloaderProvider;
    private final Provider networkProvider;
    private final Provider deviceProvider;
    private final Provider fileProvider;

    public RalsaviaServiceFactory(Provider cacheProvider, Provider settingsProvider, Provider downloaderProvider, Provider networkProvider, Provider deviceProvider, Provider fileProvider) {
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.downloaderProvider = downloaderProvider;
        this.networkProvider = networkProvider;
        this.deviceProvider = deviceProvider;
        this.fileProvider = fileProvider;
    }

    public static RalsaviaServiceFactory create(Provider cacheProvider, Provider settingsProvider, Provider downloaderProvider, Provider networkProvider, Provider deviceProvider, Provider fileProvider) {
        return new RalsaviaServiceFactory(cacheProvider, settingsProvider, downloaderProvider, networkProvider, deviceProvider, fileProvider);
    }

    @Override
    public DefaultRalsaviaService get() {
        // Each provider's result is cast to a fixed type, so the constructor argument order
        // decides what each provider must supply; a mismatch fails with ClassCastException here.
        return new DefaultRalsaviaService((IssueSettingsData) this.cacheProvider.get(), (AppSettings) this.settingsProvider.get(), (AppConfiguration) this.downloaderProvider.get(), (HttpResponse) this.networkProvider.get(), (JsonUtils) this.deviceProvider.get(), (BackgroundExecutor) this.fileProvider.get());
    }
}
