/*
 * Builds an IssuesPresenter from an IssueListInteractor via the ProvidersModule. The class is
 * abstract with no get(), so it is used through the static provide, which rejects null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueListInteractor;
import app.issues.IssuesPresenter;
import javax.inject.Provider;

public abstract class IssuesPresenterFactory implements Provider<IssuesPresenter> {
  public static IssuesPresenter provide(ProvidersModule instance, IssueListInteractor controller) {
    return Preconditions.checkNotNull(instance.issuesPresenter(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
