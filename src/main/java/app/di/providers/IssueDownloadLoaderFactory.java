/*
 * Builds an IssueDownloadLoader from an IssueDownloadInteractor via the ProvidersModule. The class
 * is abstract and defines no get(), so it cannot be instantiated directly. Callers use the static
 * provide, which throws on a null result.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.IssueDownloadInteractor;
import app.issues.IssueDownloadLoader;
import javax.inject.Provider;

public abstract class IssueDownloadLoaderFactory implements Provider<IssueDownloadLoader> {
  public static IssueDownloadLoader provide(ProvidersModule instance,
      IssueDownloadInteractor downloader) {
    return Preconditions.checkNotNull(instance.issueDownloadLoader(downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
