/*
 * Builds PageLoaderImpl instances from three injected providers. Each get call casts the values to
 * the background executor, the main-thread executor and the service, and passes them in that
 * order.
 */
package app.issues;

import javax.inject.Provider;
import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public final class IssueListerProvider implements Provider {

  private final Provider executorProvider;

  private final Provider mainThreadProvider;

  private final Provider storeProvider;

  public IssueListerProvider(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider storeProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeProvider = storeProvider;
  }

  public static IssueListerProvider create(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider storeProvider) {
    return new IssueListerProvider(
        executorProvider, mainThreadProvider, storeProvider);
  }

  /**
   * Returns a new PageLoaderImpl on every call. A provider that yields the wrong type fails here
   * with ClassCastException.
   */
  @Override
  public PageLoaderImpl get() {
    return new PageLoaderImpl(
        (BackgroundExecutor) executorProvider.get(),
        (MainThreadExecutor) mainThreadProvider.get(),
        (RalsaviaService) storeProvider.get());
  }
}
