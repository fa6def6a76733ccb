/*
 * Supplies a DownloadProvider by delegating each get() to the ProvidersModule. A null result
 * throws NullPointerException rather than reaching the caller.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import downloads.DownloadProvider;
import javax.inject.Provider;

public final class DownloadProviderFactory implements Provider<DownloadProvider> {
  private final ProvidersModule module;

  public DownloadProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  public static DownloadProviderFactory create(ProvidersModule module) {
    return new DownloadProviderFactory(module);
  }

  /**
   * No instance is kept here, so whether callers share one DownloadProvider is up to the module
   * method.
   */
  public static DownloadProvider provideDownloadProvider(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.downloadProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DownloadProvider get() {
    return provideDownloadProvider(module);
  }
}
