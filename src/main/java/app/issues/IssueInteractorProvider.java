/*
 * Builds IssueLoadTask instances from four injected providers. Each get call asks every provider
 * for a value, casts it and passes the values to a new task in the order executor, main thread,
 * repository, settings.
 */
package app.issues;

import javax.inject.Provider;
import issuefile.AppSettings;
import storage.Repository;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public final class IssueInteractorProvider implements Provider {

  private final Provider executorProvider;

  private final Provider mainThreadProvider;

  private final Provider repositoryProvider;

  private final Provider settingsProvider;

  public IssueInteractorProvider(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider repositoryProvider,
      Provider settingsProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Does the same as the constructor. All four parameters are raw Provider, so a swapped argument
   * compiles and fails only when get casts it.
   */
  public static IssueInteractorProvider create(
      Provider executorProvider,
      Provider mainThreadProvider,
      Provider repositoryProvider,
      Provider settingsProvider) {
    return new IssueInteractorProvider(
        executorProvider, mainThreadProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Returns a new task on every call, so each caller gets its own callback and issue fields. A
   * provider of the wrong type fails here with ClassCastException.
   */
  @Override
  public IssueLoadTask get() {
    return new IssueLoadTask(
        (BackgroundExecutor) executorProvider.get(),
        (MainThreadExecutor) mainThreadProvider.get(),
        (Repository) repositoryProvider.get(),
        (AppSettings) settingsProvider.get());
  }
}
