/*
 * Produces an IssueTarget from an IssueParser. get() resolves the parser from its provider, then
 * hands it to the ProvidersModule, whose result must be non-null. Both steps repeat on each get().
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.IssueTarget;
import parsing.IssueParser;

public final class IssueTargetFactory implements Provider<IssueTarget> {
  private final ProvidersModule module;
  private final Provider<IssueParser> provider;

  public IssueTargetFactory(ProvidersModule module, Provider<IssueParser> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static IssueTargetFactory create(ProvidersModule module, Provider<IssueParser> provider) {
    return new IssueTargetFactory(module, provider);
  }

  public static IssueTarget provideIssueTarget(ProvidersModule instance, IssueParser parser) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.issueTarget(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueTarget get() {
    return provideIssueTarget(module, provider.get());
  }
}
