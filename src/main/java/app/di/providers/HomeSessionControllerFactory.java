/*
 * Supplies a HomeSessionController from the ProvidersModule. Each get() calls the module again,
 * and a null result raises NullPointerException instead of being returned.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import session.HomeSessionController;
import javax.inject.Provider;

public final class HomeSessionControllerFactory implements Provider<HomeSessionController> {
  private final ProvidersModule module;

  public HomeSessionControllerFactory(ProvidersModule module) {
    this.module = module;
  }

  public static HomeSessionControllerFactory create(ProvidersModule module) {
    return new HomeSessionControllerFactory(module);
  }

  /**
   * Being static, it lets a caller holding the module obtain the controller without building a
   * factory. No instance is kept between calls.
   */
  public static HomeSessionController provideHomeSessionController(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.homeSessionController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeSessionController get() {
    return provideHomeSessionController(module);
  }
}
