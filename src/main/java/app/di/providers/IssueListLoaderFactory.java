/*
 * Builds an IssueListLoader from an IssueListController. get() resolves the controller from its
 * provider, then asks the ProvidersModule for the loader and throws if that is null. Each get()
 * repeats both steps, with nothing stored.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueListController;
import app.issues.IssueListLoader;
import javax.inject.Provider;

public final class IssueListLoaderFactory implements Provider<IssueListLoader> {
  private final ProvidersModule module;
  private final Provider<IssueListController> provider;

  public IssueListLoaderFactory(ProvidersModule module, Provider<IssueListController> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static IssueListLoaderFactory create(ProvidersModule module,
      Provider<IssueListController> provider) {
    return new IssueListLoaderFactory(module, provider);
  }

  public static IssueListLoader provideIssueListLoader(ProvidersModule instance,
      IssueListController controller) {
    // Static, so it works with a controller obtained elsewhere. A null result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.issueListLoader(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListLoader get() {
    return provideIssueListLoader(module, provider.get());
  }
}
