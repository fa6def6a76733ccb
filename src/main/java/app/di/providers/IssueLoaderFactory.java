/*
 * Produces an IssueLoader from an IssueLoadInteractor. get() first resolves the interactor from
 * its provider, then passes it to the ProvidersModule, whose result must be non-null. Nothing is
 * cached between calls.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueLoadInteractor;
import app.issues.IssueLoader;
import javax.inject.Provider;

public final class IssueLoaderFactory implements Provider<IssueLoader> {
  private final ProvidersModule module;
  private final Provider<IssueLoadInteractor> provider;

  public IssueLoaderFactory(ProvidersModule module, Provider<IssueLoadInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static IssueLoaderFactory create(ProvidersModule module,
      Provider<IssueLoadInteractor> provider) {
    return new IssueLoaderFactory(module, provider);
  }

  public static IssueLoader provideIssueLoader(ProvidersModule instance, IssueLoadInteractor controller) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.issueLoader(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueLoader get() {
    return provideIssueLoader(module, provider.get());
  }
}
