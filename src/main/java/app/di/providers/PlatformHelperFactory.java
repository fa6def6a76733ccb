/*
 * Hands out the PlatformHelper built by the ProvidersModule, calling the module on every get() and
 * rejecting null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import platform.PlatformHelper;

public final class PlatformHelperFactory implements Provider<PlatformHelper> {
  private final ProvidersModule module;

  public PlatformHelperFactory(ProvidersModule module) {
    this.module = module;
  }

  public static PlatformHelperFactory create(ProvidersModule module) {
    return new PlatformHelperFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null. No helper is stored
   * here.
   */
  public static PlatformHelper providePlatformHelper(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.platformHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatformHelper get() {
    return providePlatformHelper(module);
  }
}
