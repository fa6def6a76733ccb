/*
 * Creates a new IssuePresenter on each get() from an IssueOpener provider and an IssueListMapper
 * provider. Being in the same package lets it call the presenter's package-private constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.issues.IssueOpener;

import mappers.IssueListMapper;

public final class IssuePresenterFactory implements Provider<IssuePresenter> {
    private final Provider<IssueOpener> issueListUseCaseProvider;

    private final Provider<IssueListMapper> issueListMapperProvider;

    public IssuePresenterFactory(Provider<IssueOpener> issueListUseCaseProvider, Provider<IssueListMapper> issueListMapperProvider) {
        this.issueListUseCaseProvider = issueListUseCaseProvider;
        this.issueListMapperProvider = issueListMapperProvider;
    }

    /**
     * Static counterpart of the constructor; no provider is called yet.
     */
    public static IssuePresenterFactory create(Provider<IssueOpener> issueListUseCaseProvider, Provider<IssueListMapper> issueListMapperProvider) {
        return new IssuePresenterFactory(issueListUseCaseProvider, issueListMapperProvider);
    }

    @Override
    public IssuePresenter get() {
        return new IssuePresenter(issueListUseCaseProvider.get(), issueListMapperProvider.get());
    }
}
