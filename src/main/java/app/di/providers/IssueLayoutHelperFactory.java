/*
 * Supplies an IssueLayoutHelper from the ProvidersModule, delegating on every get() and turning a
 * null result into NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presentation2.IssueLayoutHelper;

public final class IssueLayoutHelperFactory implements Provider<IssueLayoutHelper> {
  private final ProvidersModule module;

  public IssueLayoutHelperFactory(ProvidersModule module) {
    this.module = module;
  }

  public static IssueLayoutHelperFactory create(ProvidersModule module) {
    return new IssueLayoutHelperFactory(module);
  }

  /**
   * Static form that needs only the module. This class keeps no helper instance, so any reuse
   * depends on the module method.
   */
  public static IssueLayoutHelper provideIssueLayoutHelper(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.issueLayoutHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueLayoutHelper get() {
    return provideIssueLayoutHelper(module);
  }
}
