/*
 * Builds IssueListController instances from three injected providers. Each get call casts the
 * first provider's value to ContentSource, then the executor and main-thread values, and passes
 * them to a new controller in that order.
 */
package app.issues;

import content.ContentSource;
import javax.inject.Provider;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

public final class IssueListControllerProvider implements Provider {

  private final Provider interactorProvider;

  private final Provider executorProvider;

  private final Provider mainThreadProvider;

  public IssueListControllerProvider(
      Provider interactorProvider,
      Provider executorProvider,
      Provider mainThreadProvider) {
    this.interactorProvider = interactorProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  public static IssueListControllerProvider create(
      Provider interactorProvider,
      Provider executorProvider,
      Provider mainThreadProvider) {
    return new IssueListControllerProvider(
        interactorProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Returns a new controller on every call. A provider that yields the wrong type fails here with
   * ClassCastException.
   */
  @Override
  public IssueListController get() {
    return new IssueListController(
        (ContentSource) interactorProvider.get(),
        (BackgroundExecutor) executorProvider.get(),
        (MainThreadExecutor) mainThreadProvider.get());
  }
}
