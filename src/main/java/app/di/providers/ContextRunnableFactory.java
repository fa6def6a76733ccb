/*
 * Produces a ContextRunnable by resolving a ContextTask from its provider and handing it to the
 * ProvidersModule, which must not return null. Each get() repeats both steps. The class keeps only
 * the module and provider references.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ContextRunnable;
import app.issues.ContextTask;
import javax.inject.Provider;

public final class ContextRunnableFactory implements Provider<ContextRunnable> {
  private final ProvidersModule module;
  private final Provider<ContextTask> provider;

  public ContextRunnableFactory(ProvidersModule module, Provider<ContextTask> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContextRunnableFactory create(ProvidersModule module, Provider<ContextTask> provider) {
    return new ContextRunnableFactory(module, provider);
  }

  /**
   * A null from the module surfaces as NullPointerException with this message.
   */
  public static ContextRunnable provideContextRunnable(ProvidersModule instance, ContextTask controller) {
    return Preconditions.checkNotNull(instance.contextRunnable(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextRunnable get() {
    return provideContextRunnable(module, provider.get());
  }
}
