/*
 * Builds a JsonUtils from two inputs, an AppConfiguration and an IssueSettingsData, each resolved
 * from its own provider. On get() the configuration is fetched first, then the settings, and both
 * go to the ProvidersModule, whose result must be non-null. Nothing is cached, so each get()
 * resolves both inputs again.
 */
package app.di.providers;

import app.config3.AppConfiguration;
import dagger.internal.Preconditions;
import model.IssueSettingsData;
import javax.inject.Provider;
import reader.ui.JsonUtils;

public final class JsonUtilsFactory implements Provider<JsonUtils> {
  private final ProvidersModule module;
  private final Provider<AppConfiguration> configurationProvider;
  private final Provider<IssueSettingsData> settingsProvider;

  public JsonUtilsFactory(ProvidersModule module, Provider<AppConfiguration> configurationProvider,
      Provider<IssueSettingsData> settingsProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
  }

  public static JsonUtilsFactory create(ProvidersModule module,
      Provider<AppConfiguration> configurationProvider, Provider<IssueSettingsData> settingsProvider) {
    return new JsonUtilsFactory(module, configurationProvider, settingsProvider);
  }

  public static JsonUtils provideJsonUtils(ProvidersModule instance, AppConfiguration configuration,
      IssueSettingsData settings) {
    return Preconditions.checkNotNull(instance.jsonUtils(configuration, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonUtils get() {
    // Java evaluates arguments left to right, so configurationProvider.get() runs before
    // settingsProvider.get(). If the first throws, the second is never called.
    return provideJsonUtils(module, configurationProvider.get(), settingsProvider.get());
  }
}
