/*
 * Supplies an OfflineStore from the ProvidersModule on each get(). A null result raises
 * NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import offline.OfflineStore;

public final class OfflineStoreFactory implements Provider<OfflineStore> {
  private final ProvidersModule module;

  public OfflineStoreFactory(ProvidersModule module) {
    this.module = module;
  }

  public static OfflineStoreFactory create(ProvidersModule module) {
    return new OfflineStoreFactory(module);
  }

  /**
   * No store is kept in this class, so whether callers share one OfflineStore depends on the
   * module method.
   */
  public static OfflineStore provideOfflineStore(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.offlineStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineStore get() {
    return provideOfflineStore(module);
  }
}
