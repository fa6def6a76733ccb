/*
 * Injection provider that creates a fresh MetadataLoader on each get call, so loaders never share
 * their listener or request fields.
 */
package app.issues;

import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import javax.inject.Provider;
import app.network.RalsaviaService;

public final class MetadataLoaderProvider implements Provider {
    private final Provider executorProvider;

    private final Provider uiExecutorProvider;

    private final Provider storeProvider;

    public MetadataLoaderProvider(Provider executorProvider,
                                        Provider uiExecutorProvider,
                                        Provider storeProvider) {
        this.executorProvider = executorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * The providers must yield a BackgroundExecutor, MainThreadExecutor and RalsaviaService, in that
     * order, or the casts throw.
     */
    @Override
    public MetadataLoader get() {
        // Each get asks every provider again, so whether loaders share executors or a service
        // depends on what those providers return.
        return new MetadataLoader((BackgroundExecutor) executorProvider.get(),
                (MainThreadExecutor) uiExecutorProvider.get(),
                (RalsaviaService) storeProvider.get());
    }

    /**
     * Static factory that takes the providers in constructor order: background executor,
     * main-thread executor, then service.
     */
    public static MetadataLoaderProvider create(Provider executorProvider,
                                                      Provider uiExecutorProvider,
                                                      Provider storeProvider) {
        return new MetadataLoaderProvider(executorProvider, uiExecutorProvider, storeProvider);
    }
}
