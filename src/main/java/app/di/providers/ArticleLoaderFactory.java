/*
 * Supplies an ArticleLoader by resolving an ArticleLoadInteractor from its provider and handing it
 * to the ProvidersModule, failing fast on a null result. Nothing is cached here, so each get()
 * repeats both steps.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ArticleLoadInteractor;
import app.issues.ArticleLoader;
import javax.inject.Provider;

public final class ArticleLoaderFactory implements Provider<ArticleLoader> {
  private final ProvidersModule module;
  private final Provider<ArticleLoadInteractor> provider;

  public ArticleLoaderFactory(ProvidersModule module,
      Provider<ArticleLoadInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ArticleLoaderFactory create(ProvidersModule module,
      Provider<ArticleLoadInteractor> provider) {
    return new ArticleLoaderFactory(module, provider);
  }

  /**
   * Being static, it lets callers that already hold a module and an interactor build the loader
   * without a factory instance. A null result raises NullPointerException.
   */
  public static ArticleLoader provideArticleLoader(ProvidersModule instance,
      ArticleLoadInteractor interactor) {
    return Preconditions.checkNotNull(instance.articleLoader(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticleLoader get() {
    return provideArticleLoader(module, provider.get());
  }
}
