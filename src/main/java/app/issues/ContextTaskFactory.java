package app.issues;

import threading.BackgroundExecutor;
import javax.inject.Provider;
import app.network.RalsaviaService;

/**
 * Builds a ContextTask from the background executor and the RalsaviaService provider on each get call.
 */
public final class ContextTaskFactory implements Provider {
    private final Provider executorProvider;

    private final Provider storeProvider;

    public ContextTaskFactory(Provider executorProvider,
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

    public static ContextTaskFactory create(Provider executorProvider,
                                                       Provider storeProvider) {
        return new ContextTaskFactory(executorProvider, storeProvider);
    }
}
