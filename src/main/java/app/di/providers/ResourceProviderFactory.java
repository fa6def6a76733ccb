/*
 * Builds a ResourceProvider from an EntityCursor. get() resolves the cursor from its provider,
 * then hands it to the ProvidersModule, whose result must be non-null. Each get() resolves a
 * cursor again, as nothing is stored.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import entities.EntityCursor;
import javax.inject.Provider;
import resources.ResourceProvider;

public final class ResourceProviderFactory implements Provider<ResourceProvider> {
  private final ProvidersModule module;
  private final Provider<EntityCursor> provider;

  public ResourceProviderFactory(ProvidersModule module, Provider<EntityCursor> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResourceProviderFactory create(ProvidersModule module, Provider<EntityCursor> provider) {
    return new ResourceProviderFactory(module, provider);
  }

  public static ResourceProvider provideResourceProvider(ProvidersModule instance, EntityCursor entityCursor) {
    // A null from the module throws NullPointerException with this message. The cursor is passed
    // through unchanged.
    return Preconditions.checkNotNull(instance.resourceProvider(entityCursor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(module, provider.get());
  }
}
