/*
 * Supplies a TaskProvider from the ProvidersModule. It delegates on every get() and turns null
 * into NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import tasks.TaskProvider;

public final class TaskProviderFactory implements Provider<TaskProvider> {
  private final ProvidersModule module;

  public TaskProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  public static TaskProviderFactory create(ProvidersModule module) {
    return new TaskProviderFactory(module);
  }

  /**
   * Static form that needs only the module. This class keeps no TaskProvider between calls.
   */
  public static TaskProvider provideTaskProvider(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.taskProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskProvider get() {
    return provideTaskProvider(module);
  }
}
