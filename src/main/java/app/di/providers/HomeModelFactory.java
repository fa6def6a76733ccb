/*
 * Hands out the HomeModel built by the ProvidersModule. It delegates on every get() with no
 * caching and fails fast on null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import home.HomeModel;
import javax.inject.Provider;

public final class HomeModelFactory implements Provider<HomeModel> {
  private final ProvidersModule module;

  public HomeModelFactory(ProvidersModule module) {
    this.module = module;
  }

  public static HomeModelFactory create(ProvidersModule module) {
    return new HomeModelFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static HomeModel provideHomeModel(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.homeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeModel get() {
    return provideHomeModel(module);
  }
}
