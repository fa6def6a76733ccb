/*
 * Returns the ProvidersModule's Presentation through the static provide, which throws on null. The
 * class is abstract and defines no get().
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import presentation.Presentation;

public abstract class PresentationFactory implements Provider<Presentation> {
  public static Presentation provide(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.presentation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
