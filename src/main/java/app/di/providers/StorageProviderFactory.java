/*
 * Builds a StorageProvider from a ContentSource. get() resolves the source from its provider, then
 * passes it to the ProvidersModule and rejects a null result. The provider can be a
 * ContentSourceFactory, which chains a PublicationRepository through to storage.
 */
package app.di.providers;

import content.ContentSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.StorageProvider;

public final class StorageProviderFactory implements Provider<StorageProvider> {
  private final ProvidersModule module;
  private final Provider<ContentSource> provider;

  public StorageProviderFactory(ProvidersModule module, Provider<ContentSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StorageProviderFactory create(ProvidersModule module, Provider<ContentSource> provider) {
    return new StorageProviderFactory(module, provider);
  }

  public static StorageProvider provideStorageProvider(ProvidersModule instance, ContentSource contentSource) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.storageProvider(contentSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StorageProvider get() {
    return provideStorageProvider(module, provider.get());
  }
}
