package app.presentation;

import ag.a_2;

import app.issues.IssueOpener;

import mappers.IssueListMapper;

public final class IssuePresenterFactory implements a_2<IssuePresenter> {
    private final a_2<IssueOpener> issueListUseCaseProvider;

    private final a_2<IssueListMapper> issueListMapperProvider;

    public IssuePresenterFactory(a_2<IssueOpener> issueListUseCaseProvider, a_2<IssueListMapper> issueListMapperProvider) {
        this.issueListUseCaseProvider = issueListUseCaseProvider;
        this.issueListMapperProvider = issueListMapperProvider;
    }

    public static IssuePresenterFactory create(a_2<IssueOpener> issueListUseCaseProvider, a_2<IssueListMapper> issueListMapperProvider) {
        return new IssuePresenterFactory(issueListUseCaseProvider, issueListMapperProvider);
    }

    @Override
    public IssuePresenter get() {
        return new IssuePresenter(issueListUseCaseProvider.get(), issueListMapperProvider.get());
    }
}
