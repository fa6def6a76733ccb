/*
 * Turns an IssueListEvents into an IssueListListener through the ProvidersModule. The class is
 * abstract and defines no get(), so callers use the static provide, which rejects null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import issues.IssueListEvents;
import app.issues.IssueListListener;
import javax.inject.Provider;

public abstract class IssueListListenerFactory implements Provider<IssueListListener> {
  public static IssueListListener provide(ProvidersModule instance, IssueListEvents controller) {
    return Preconditions.checkNotNull(instance.issueListListener(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
