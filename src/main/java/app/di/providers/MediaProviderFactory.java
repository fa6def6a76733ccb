/*
 * Hands out the MediaProvider that the ProvidersModule returns. It delegates on every get() and
 * turns a null result into NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import media.MediaProvider;

public final class MediaProviderFactory implements Provider<MediaProvider> {
  private final ProvidersModule module;

  public MediaProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  public static MediaProviderFactory create(ProvidersModule module) {
    return new MediaProviderFactory(module);
  }

  /**
   * Being static, it needs no factory instance from callers that hold the module. Nothing is
   * cached here.
   */
  public static MediaProvider provideMediaProvider(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.mediaProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaProvider get() {
    return provideMediaProvider(module);
  }
}
