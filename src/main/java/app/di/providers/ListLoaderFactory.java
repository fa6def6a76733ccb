/*
 * Turns a ListLoaderDelegate into a ListLoader through the ProvidersModule. The class is abstract
 * with no get(), so it is used via the static provide, which throws on null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ListLoader;
import issues.ListLoaderDelegate;
import javax.inject.Provider;

public abstract class ListLoaderFactory implements Provider<ListLoader> {
  public static ListLoader provide(ProvidersModule instance, ListLoaderDelegate delegate) {
    return Preconditions.checkNotNull(instance.listLoader(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
