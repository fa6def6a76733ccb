package app.issues;

import content.ContentSource;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import javax.inject.Provider;

/**
 * Builds a new BundleIssueListLoader on every get call from three injected providers.
 */
public final class BundleIssueListLoaderProvider implements Provider {
    private final Provider executorProvider;

    private final Provider uiExecutorProvider;

    private final Provider sourceProvider;

    public BundleIssueListLoaderProvider(Provider executorProvider,
                                         Provider uiExecutorProvider, Provider sourceProvider) {
        this.executorProvider = executorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * The casts throw ClassCastException if a provider yields the wrong type; argument order
     * matches the constructor.
     */
    @Override
    public BundleIssueListLoader get() {
        return new BundleIssueListLoader((BackgroundExecutor) executorProvider.get(),
                (MainThreadExecutor) uiExecutorProvider.get(),
                (ContentSource) sourceProvider.get());
    }

    public static BundleIssueListLoaderProvider create(Provider executorProvider,
                                                       Provider uiExecutorProvider,
                                                       Provider sourceProvider) {
        return new BundleIssueListLoaderProvider(executorProvider, uiExecutorProvider, sourceProvider);
    }
}
