/*
 * Hands out the Dispatcher that the ProvidersModule returns, calling the module on every get() and
 * rejecting null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import routing.Dispatcher;
import javax.inject.Provider;

public final class DispatcherFactory implements Provider<Dispatcher> {
  private final ProvidersModule module;

  public DispatcherFactory(ProvidersModule module) {
    this.module = module;
  }

  public static DispatcherFactory create(ProvidersModule module) {
    return new DispatcherFactory(module);
  }

  /**
   * Static form for callers that already hold the module. A null result throws
   * NullPointerException.
   */
  public static Dispatcher provideDispatcher(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.dispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dispatcher get() {
    return provideDispatcher(module);
  }
}
