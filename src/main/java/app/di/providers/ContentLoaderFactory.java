/*
 * Supplies a ContentLoader from the ProvidersModule. Every get() delegates to the module, and a
 * null result raises NullPointerException instead of reaching the caller.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import content.ContentLoader;

public final class ContentLoaderFactory implements Provider<ContentLoader> {
  private final ProvidersModule module;

  public ContentLoaderFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ContentLoaderFactory create(ProvidersModule module) {
    return new ContentLoaderFactory(module);
  }

  /**
   * Static entry point that needs only the module, not a factory instance.
   */
  public static ContentLoader provideContentLoader(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.contentLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentLoader get() {
    return provideContentLoader(module);
  }
}
