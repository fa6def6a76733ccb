/*
 * Opens an issue through IssueOpener and shows the results on an IssueView. openIssue() stores the
 * id and then calls open() with this presenter's callback. The callback then maps a loaded issue
 * file into a list for showIssues(), records and shows a ready PPIssue, or shows an error message.
 * Every view update checks for a view first, so callbacks after destroy() only change
 * currentIssue.
 */
package app.presentation;

import android.content.Context;

import app.issues.IssueOpener;

import app.presentation2.IssueView;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import errors.ErrorMessage;

import issuefile.IssueFileRequest;

import mappers.IssueListMapper;

import java.util.List;

public class IssuePresenter implements Presenter {

    private final IssueOpener issueListUseCase;
    private PPIssue currentIssue;
    private IssueView issueView;
    private String issueId;
    private IssueListMapper issueListMapper;

    private IssueOpener.Callback listener = new IssueOpener.Callback() {
        @Override
        public void onError(ErrorMessage response) {
            onIssueError(response);
        }

        @Override
        public void onLoaded(IssueFileRequest response) {
            onIssueListLoaded(response);
        }

        @Override
        public void onIssueReady(PPIssue issue) {
            setCurrentIssue(issue);
        }
    };

    /**
     * Package-private, so only code in this package, such as IssuePresenterFactory, can build it.
     */
    IssuePresenter(IssueOpener issueOpener, IssueListMapper mapper) {
        issueListUseCase = issueOpener;
        issueListMapper = mapper;
    }

    private void renderIssue(IssueModel model) {
        issueListUseCase.open(issueId, listener, model);
    }

    private void loadIssueModel(IssueModel model) {
        renderIssue(model);
    }

    private void onIssueError(ErrorMessage response) {
        if (issueView != null) {
            issueView.showMessage(response.getMessage());
        }
    }

    /**
     * A null mapping leaves the view unchanged, including its loading state.
     */
    private void onIssueListLoaded(IssueFileRequest response) {
        if ((issueListMapper != null) && (issueView != null)) {
            List mapped = issueListMapper.map(response);
            if (mapped != null) {
                issueView.showIssues(mapped);
                issueView.hideLoading();
            }
        }
    }

    private void setCurrentIssue(PPIssue issue) {
        this.currentIssue = issue;
        // Like the other callbacks, a selection after destroy() reaches no view.
        if (issueView != null) {
            issueView.showIssue(issue);
        }
    }

    /**
     * issueId must be set before open() reads it, so the field is assigned before the load starts.
     */
    public void openIssue(String issueId, IssueModel model) {
        this.issueId = issueId;
        loadIssueModel(model);
    }

    public void attachView(IssueView view) {
        issueView = view;
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        issueView = null;
    }
}
