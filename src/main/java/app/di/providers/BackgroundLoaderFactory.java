/*
 * Supplies a BackgroundLoader by delegating to the ProvidersModule on every get(). A null result
 * becomes a NullPointerException rather than being passed on.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import loading.BackgroundLoader;

public final class BackgroundLoaderFactory implements Provider<BackgroundLoader> {
  private final ProvidersModule module;

  public BackgroundLoaderFactory(ProvidersModule module) {
    this.module = module;
  }

  public static BackgroundLoaderFactory create(ProvidersModule module) {
    return new BackgroundLoaderFactory(module);
  }

  /**
   * Usable without a factory instance when a caller already holds the module.
   */
  public static BackgroundLoader provideBackgroundLoader(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.backgroundLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackgroundLoader get() {
    return provideBackgroundLoader(module);
  }
}
