/*
 * Turns a MetadataLoader into an ArticlesLoader through the ProvidersModule. get() obtains the
 * MetadataLoader from its provider, then calls the module, which must not return null. Each get()
 * repeats this, since nothing is cached here.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ArticlesLoader;
import app.issues.MetadataLoader;
import javax.inject.Provider;

public final class ArticlesLoaderFactory implements Provider<ArticlesLoader> {
  private final ProvidersModule module;
  private final Provider<MetadataLoader> provider;

  public ArticlesLoaderFactory(ProvidersModule module, Provider<MetadataLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ArticlesLoaderFactory create(ProvidersModule module, Provider<MetadataLoader> provider) {
    return new ArticlesLoaderFactory(module, provider);
  }

  public static ArticlesLoader provideArticlesLoader(ProvidersModule instance, MetadataLoader metadataLoader) {
    return Preconditions.checkNotNull(instance.articlesLoader(metadataLoader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticlesLoader get() {
    // The MetadataLoader is resolved here, at call time, so whatever its provider currently
    // returns is used on each get().
    return provideArticlesLoader(module, provider.get());
  }
}
