/*
 * Supplies a ContextLoader that the ProvidersModule builds from an IssueListSource. get() first
 * resolves the source from its provider, then calls the module and throws if it returns null.
 * Nothing is held between calls.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.ContextLoader;
import issues.IssueListSource;
import javax.inject.Provider;

public final class ContextLoaderFactory implements Provider<ContextLoader> {
  private final ProvidersModule module;
  private final Provider<IssueListSource> provider;

  public ContextLoaderFactory(ProvidersModule module, Provider<IssueListSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContextLoaderFactory create(ProvidersModule module,
      Provider<IssueListSource> provider) {
    return new ContextLoaderFactory(module, provider);
  }

  /**
   * Being static, it can build the loader from a module and a source without a factory instance.
   */
  public static ContextLoader provideContextLoader(ProvidersModule instance, IssueListSource loader) {
    return Preconditions.checkNotNull(instance.contextLoader(loader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextLoader get() {
    return provideContextLoader(module, provider.get());
  }
}
