/*
 * Hands out the AppModel that the ProvidersModule builds. Every get() goes straight to the module,
 * and this class caches nothing.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import models.AppModel;

public final class AppModelFactory implements Provider<AppModel> {
  private final ProvidersModule module;

  public AppModelFactory(ProvidersModule module) {
    this.module = module;
  }

  public static AppModelFactory create(ProvidersModule module) {
    return new AppModelFactory(module);
  }

  public static AppModel provideAppModel(ProvidersModule instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.appModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppModel get() {
    return provideAppModel(module);
  }
}
