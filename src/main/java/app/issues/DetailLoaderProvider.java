/*
 * Builds DetailLoader instances from six injected providers. The constructor or the static create
 * stores the providers. Each get call asks every provider for a value, casts it to the type
 * DetailLoader expects and passes the six values, in a fixed order, to a new DetailLoader.
 */
package app.issues;

import android.content.Context;

import routing.Dispatcher;
import model.IssueSettingsData;
import javax.inject.Provider;
import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public final class DetailLoaderProvider implements Provider {

  private final Provider executorProvider;

  private final Provider mainThreadProvider;

  private final Provider storeProvider;

  private final Provider settingsDataProvider;

  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public DetailLoaderProvider(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider storeProvider,
      Provider settingsDataProvider,
      Provider contextProvider,
      Provider dispatcherProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeProvider = storeProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Does the same as the constructor. All six parameters share the raw Provider type, so arguments
   * passed in the wrong order still compile and fail only when get casts them.
   */
  public static DetailLoaderProvider create(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider storeProvider,
      Provider settingsDataProvider,
      Provider contextProvider,
      Provider dispatcherProvider) {
    return new DetailLoaderProvider(
        executorProvider,
        mainThreadProvider,
        storeProvider,
        settingsDataProvider,
        contextProvider,
        dispatcherProvider);
  }

  /**
   * Builds a new DetailLoader on every call and asks the providers in field order. Because the
   * providers are raw, a provider that yields the wrong type fails here with ClassCastException,
   * not when it is wired in.
   */
  @Override
  public DetailLoader get() {
    return new DetailLoader(
        (BackgroundExecutor) executorProvider.get(),
        (MainThreadExecutor) mainThreadProvider.get(),
        (RalsaviaService) storeProvider.get(),
        (IssueSettingsData) settingsDataProvider.get(),
        (Context) contextProvider.get(),
        (Dispatcher) dispatcherProvider.get());
  }
}
