/*
 * Produces a PageLoader from a PageLoadInteractor. get() resolves the interactor from its
 * provider, then asks the ProvidersModule, whose result must be non-null. Each get() repeats both
 * steps with no caching.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.PageLoadInteractor;
import app.presentation.PageLoader;
import javax.inject.Provider;

public final class PageLoaderFactory implements Provider<PageLoader> {
  private final ProvidersModule module;
  private final Provider<PageLoadInteractor> provider;

  public PageLoaderFactory(ProvidersModule module, Provider<PageLoadInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PageLoaderFactory create(ProvidersModule module,
      Provider<PageLoadInteractor> provider) {
    return new PageLoaderFactory(module, provider);
  }

  /**
   * Static, so it works with an interactor obtained elsewhere. A null result throws
   * NullPointerException with this message.
   */
  public static PageLoader providePageLoader(ProvidersModule instance, PageLoadInteractor controller) {
    return Preconditions.checkNotNull(instance.pageLoader(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageLoader get() {
    return providePageLoader(module, provider.get());
  }
}
