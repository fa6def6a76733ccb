/*
 * Supplies a DataCache from the ProvidersModule on each get(), turning a null result into a
 * NullPointerException.
 */
package app.di.providers;

import cache.DataCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataCacheFactory implements Provider<DataCache> {
  private final ProvidersModule module;

  public DataCacheFactory(ProvidersModule module) {
    this.module = module;
  }

  public static DataCacheFactory create(ProvidersModule module) {
    return new DataCacheFactory(module);
  }

  /**
   * This class caches nothing, so whether callers share one cache rests on the module method.
   */
  public static DataCache provideDataCache(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.dataCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataCache get() {
    return provideDataCache(module);
  }
}
