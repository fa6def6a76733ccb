/*
 * Builds AppSettings with a SettingsLoader. get() resolves the loader from its provider, then asks
 * the ProvidersModule for the settings and throws if they are null. Each get() repeats both steps,
 * since nothing is cached.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import issuefile.AppSettings;
import settings.SettingsLoader;

public final class ProvidedEntityFactory implements Provider<AppSettings> {
  private final ProvidersModule module;
  private final Provider<SettingsLoader> provider;

  public ProvidedEntityFactory(ProvidersModule module, Provider<SettingsLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedEntityFactory create(ProvidersModule module, Provider<SettingsLoader> provider) {
    return new ProvidedEntityFactory(module, provider);
  }

  /**
   * Static form for callers that already hold a SettingsLoader. A null result raises
   * NullPointerException.
   */
  public static AppSettings provideAppSettings(ProvidersModule instance, SettingsLoader loader) {
    return Preconditions.checkNotNull(instance.appSettings(loader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, provider.get());
  }
}
