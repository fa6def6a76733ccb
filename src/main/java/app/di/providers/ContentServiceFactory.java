/*
 * Produces a ContentService from a ServiceBuilder. get() resolves the builder from its provider,
 * then passes it to the ProvidersModule, whose result must be non-null. Both steps run again on
 * each get(), as nothing is cached here.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import services.ContentService;
import services.ServiceBuilder;

public final class ContentServiceFactory implements Provider<ContentService> {
  private final ProvidersModule module;
  private final Provider<ServiceBuilder> provider;

  public ContentServiceFactory(ProvidersModule module, Provider<ServiceBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContentServiceFactory create(ProvidersModule module, Provider<ServiceBuilder> provider) {
    return new ContentServiceFactory(module, provider);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static ContentService provideContentService(ProvidersModule instance, ServiceBuilder factory) {
    return Preconditions.checkNotNull(instance.contentService(factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentService get() {
    return provideContentService(module, provider.get());
  }
}
