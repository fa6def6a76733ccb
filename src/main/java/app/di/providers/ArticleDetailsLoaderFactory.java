/*
 * Builds an ArticleDetailsLoader on demand. get() first pulls an ArticleDetailsInteractor from the
 * injected provider, then passes it to the ProvidersModule method, whose result must be non-null.
 * Nothing is cached, so each get() asks both again.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ArticleDetailsInteractor;
import app.issues.ArticleDetailsLoader;
import javax.inject.Provider;

public final class ArticleDetailsLoaderFactory implements Provider<ArticleDetailsLoader> {
  private final ProvidersModule module;
  /**
   * Source of the interactor. It is queried once per get() call and never at construction.
   */
  private final Provider<ArticleDetailsInteractor> provider;

  public ArticleDetailsLoaderFactory(ProvidersModule module,
      Provider<ArticleDetailsInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ArticleDetailsLoaderFactory create(ProvidersModule module,
      Provider<ArticleDetailsInteractor> provider) {
    return new ArticleDetailsLoaderFactory(module, provider);
  }

  public static ArticleDetailsLoader provideArticleDetailsLoader(ProvidersModule instance,
      ArticleDetailsInteractor interactor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.articleDetailsLoader(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticleDetailsLoader get() {
    return provideArticleDetailsLoader(module, provider.get());
  }
}
