/*
 * Returns the ProvidersModule's Presenter through the static provide, which throws on null. The
 * class is abstract, with no get() of its own.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presentation.Presenter;

public abstract class PresenterFactory implements Provider<Presenter> {
  public static Presenter provide(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
