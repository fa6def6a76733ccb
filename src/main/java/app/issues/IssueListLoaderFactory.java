package app.issues;

import threading.BackgroundExecutor;
import javax.inject.Provider;
import network.ApiService;

/**
 * Builds a ContextTask from the background executor and the ApiService provider on each get call.
 */
public final class IssueListLoaderFactory implements Provider {
    private final Provider executorProvider;

    private final Provider storeProvider;

    public IssueListLoaderFactory(Provider executorProvider,
                                         Provider storeProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Each call creates a new task; the providers must yield a BackgroundExecutor and an
     * ApiService or the casts throw.
     */
    @Override
    public ContextTask get() {
        return new ContextTask((BackgroundExecutor) executorProvider.get(),
                (ApiService) storeProvider.get());
    }

    public static IssueListLoaderFactory create(Provider executorProvider,
                                                       Provider storeProvider) {
        return new IssueListLoaderFactory(executorProvider, storeProvider);
    }
}
