package app.di.providers;

import app.config3.AppConfiguration;
import dagger.internal.Preconditions;
import model.IssueSettingsData;
import javax.inject.Provider;
import reader.ui.JsonUtils;

/**
 * Supplies JsonUtils from two inputs, AppConfiguration and IssueSettingsData, both resolved on
 * every call.
 */
public final class JsonUtilsFactory implements Provider<JsonUtils> {
  private final ProvidersModule module;
  private final Provider<AppConfiguration> provider;
  private final Provider<IssueSettingsData> provider2;

  public JsonUtilsFactory(ProvidersModule module, Provider<AppConfiguration> provider,
      Provider<IssueSettingsData> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  public static JsonUtilsFactory create(ProvidersModule module,
      Provider<AppConfiguration> provider, Provider<IssueSettingsData> provider2) {
    return new JsonUtilsFactory(module, provider, provider2);
  }

  /**
   * Throws NullPointerException if the module returns null, because this binding is not nullable.
   */
  public static JsonUtils provideJsonUtils(ProvidersModule instance, AppConfiguration configuration,
      IssueSettingsData settings) {
    return Preconditions.checkNotNull(instance.jsonUtils(configuration, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonUtils get() {
    // The configuration is resolved before the settings, so a failure in the configuration
    // provider is reported before the settings provider is ever called.
    return provideJsonUtils(module, provider.get(), provider2.get());
  }
}
