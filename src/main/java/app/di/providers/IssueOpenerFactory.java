/*
 * Supplies an IssueOpener by resolving an IssueLoadTask from its provider and passing it to the
 * ProvidersModule, rejecting a null result. Each get() does both steps again, as this class stores
 * no opener.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueLoadTask;
import app.issues.IssueOpener;
import javax.inject.Provider;

public final class IssueOpenerFactory implements Provider<IssueOpener> {
  private final ProvidersModule module;
  private final Provider<IssueLoadTask> provider;

  public IssueOpenerFactory(ProvidersModule module, Provider<IssueLoadTask> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static IssueOpenerFactory create(ProvidersModule module, Provider<IssueLoadTask> provider) {
    return new IssueOpenerFactory(module, provider);
  }

  /**
   * Static form for callers that already hold a task. A null result throws NullPointerException.
   */
  public static IssueOpener provideIssueOpener(ProvidersModule instance, IssueLoadTask controller) {
    return Preconditions.checkNotNull(instance.issueOpener(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueOpener get() {
    return provideIssueOpener(module, provider.get());
  }
}
