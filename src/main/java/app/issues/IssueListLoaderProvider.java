/*
 * Injection provider that builds a new IssueListLoader2 on every get call from a background
 * executor, a main-thread executor and a content source, each taken from its own provider.
 */
package app.issues;

import content.ContentSource;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import javax.inject.Provider;

public final class IssueListLoaderProvider implements Provider {
    private final Provider executorProvider;

    private final Provider uiExecutorProvider;

    private final Provider sourceProvider;

    public IssueListLoaderProvider(Provider executorProvider,
                                         Provider uiExecutorProvider, Provider sourceProvider) {
        this.executorProvider = executorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public IssueListLoader2 get() {
        // The three providers must yield a BackgroundExecutor, a MainThreadExecutor and a
        // ContentSource, in that order, or the casts throw ClassCastException; each get asks all
        // three again.
        return new IssueListLoader2((BackgroundExecutor) executorProvider.get(),
                (MainThreadExecutor) uiExecutorProvider.get(),
                (ContentSource) sourceProvider.get());
    }

    /**
     * Static factory that takes the three providers in the same order as the constructor.
     */
    public static IssueListLoaderProvider create(Provider executorProvider,
                                                       Provider uiExecutorProvider,
                                                       Provider sourceProvider) {
        return new IssueListLoaderProvider(executorProvider, uiExecutorProvider, sourceProvider);
    }
}
