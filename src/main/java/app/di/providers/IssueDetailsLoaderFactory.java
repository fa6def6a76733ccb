/*
 * Builds an IssueDetailsLoader from an IssueRefreshInteractor. get() first resolves the interactor
 * from its provider, then passes it to the ProvidersModule, whose result must be non-null. Both
 * steps repeat on every get(), as no result is stored.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueDetailsLoader;
import app.issues.IssueRefreshInteractor;
import javax.inject.Provider;

public final class IssueDetailsLoaderFactory implements Provider<IssueDetailsLoader> {
  private final ProvidersModule module;
  /**
   * Queried only inside get(), never in the constructor, so constructing the factory resolves
   * nothing.
   */
  private final Provider<IssueRefreshInteractor> provider;

  public IssueDetailsLoaderFactory(ProvidersModule module,
      Provider<IssueRefreshInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static IssueDetailsLoaderFactory create(ProvidersModule module,
      Provider<IssueRefreshInteractor> provider) {
    return new IssueDetailsLoaderFactory(module, provider);
  }

  public static IssueDetailsLoader provideIssueDetailsLoader(ProvidersModule instance,
      IssueRefreshInteractor interactor) {
    return Preconditions.checkNotNull(instance.issueDetailsLoader(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDetailsLoader get() {
    return provideIssueDetailsLoader(module, provider.get());
  }
}
