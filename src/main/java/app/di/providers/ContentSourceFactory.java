/*
 * Wraps a PublicationRepository into a ContentSource through the ProvidersModule. get() fetches
 * the repository from its provider, asks the module, and rejects a null result.
 * StorageProviderFactory takes a Provider of ContentSource, which this class can serve.
 */
package app.di.providers;

import content.ContentSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.PublicationRepository;

public final class ContentSourceFactory implements Provider<ContentSource> {
  private final ProvidersModule module;
  private final Provider<PublicationRepository> provider;

  public ContentSourceFactory(ProvidersModule module, Provider<PublicationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContentSourceFactory create(ProvidersModule module,
      Provider<PublicationRepository> provider) {
    return new ContentSourceFactory(module, provider);
  }

  /**
   * Throws NullPointerException if the module returns null. The repository is passed to the module
   * unchanged.
   */
  public static ContentSource provideContentSource(ProvidersModule instance, PublicationRepository delegate) {
    return Preconditions.checkNotNull(instance.contentSource(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentSource get() {
    return provideContentSource(module, provider.get());
  }
}
