/*
 * Turns a RefreshDelegate into a Refresher through the ProvidersModule. The class is abstract with
 * no get(), so it is used via the static provide, which rejects null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import issues.RefreshDelegate;
import app.issues.Refresher;
import javax.inject.Provider;

public abstract class RefresherFactory implements Provider<Refresher> {
  public static Refresher provide(ProvidersModule instance, RefreshDelegate delegate) {
    return Preconditions.checkNotNull(instance.refresher(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
