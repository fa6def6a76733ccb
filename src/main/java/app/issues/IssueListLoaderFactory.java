package app.issues;

import threading.BackgroundExecutor;
import javax.inject.Provider;
import app.network.RalsaviaService;

/**
 * Builds a ContextTask from the background executor and the RalsaviaService provider on each get call.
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
     * RalsaviaService or the casts throw.
     */
    @Override
    public ContextTask get() {
        return new ContextTask((BackgroundExecutor) executorProvider.get(),
                (RalsaviaService) storeProvider.get());
    }

    public static IssueListLoaderFactory create(Provider executorProvider,
                                                       Provider storeProvider) {
        return new IssueListLoaderFactory(executorProvider, storeProvider);
    }
}
