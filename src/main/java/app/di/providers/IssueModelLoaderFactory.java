/*
 * Builds an IssueModelLoader from an IssueModelController via the ProvidersModule. The class is
 * abstract and has no get(), so it is reached through the static provide, which throws on null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import issues.IssueModelController;
import app.issues.IssueModelLoader;
import javax.inject.Provider;

public abstract class IssueModelLoaderFactory implements Provider<IssueModelLoader> {
  public static IssueModelLoader provide(ProvidersModule instance, IssueModelController controller) {
    return Preconditions.checkNotNull(instance.issueModelLoader(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
