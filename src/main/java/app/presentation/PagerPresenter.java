/*
 * Loads feed pages for a selected index through ViewerTask and shows them on a FeedView.
 * selectPage() ignores the index already selected. Otherwise applySelectedPage() shows loading,
 * resets the task and loads the new page without forcing a refresh, then clears the feed and shows
 * the empty state. The task answers through one callback that renders pages, appends to them or
 * reports errors. Most of its paths end by hiding the progress indicator, and all of them skip the
 * view once destroy() has dropped it.
 */
package app.presentation;

import android.content.Context;

import app.issues.ViewerTask;

import app.presentation2.FeedView;

import model.IssueResponse;

import errors.ErrorMessage;

public class PagerPresenter implements Presenter {

    private final ViewerTask pagerUseCase;
    /**
     * Defaults to 0, so selectPage(0) before any other selection does nothing.
     */
    private int selectedPage;
    private FeedView pagerView;

    private ViewerTask.Callback pagerListener = new ViewerTask.Callback() {

        @Override
        public void onError(ErrorMessage response) {
            onPagerError(response);
        }

        @Override
        public void onLoaded(IssueResponse response) {
            renderPage(response);
        }

        @Override
        public void onNoFeedList() {
            renderNoFeedList();
        }

        @Override
        public void onPageUpdated(IssueResponse response) {
            updatePage(response);
        }

        @Override
        public void onRefreshRequested() {
            refreshFeed();
        }

        @Override
        public void onShowErrorView() {
            showErrorView();
        }

        @Override
        public void onUnchanged() {
            hideProgress();
        }
    };

    public PagerPresenter(ViewerTask pagerUseCase) {
        this.pagerUseCase = pagerUseCase;
    }

    private void refreshFeed() {
        if (pagerView != null) {
            pagerView.refreshFeed();
        }
    }

    private void showErrorView() {
        if (pagerView != null) {
            pagerView.showErrorView();
        }
        hideProgress();
    }

    private void loadSelectedPage(boolean forceRefresh) {
        pagerUseCase.load(selectedPage, pagerListener, forceRefresh);
    }

    /**
     * Registers the callback for the selected page without requesting a load; unload() goes
     * through here.
     */
    private void loadPages() {
        pagerUseCase.setListener(selectedPage, pagerListener);
    }

    private void hideProgress() {
        if (pagerView != null) {
            pagerView.hideLoading();
        }
    }

    private void renderNoFeedList() {
        if (pagerView != null) {
            pagerView.renderNoFeedList();
        }
        hideProgress();
    }

    /**
     * Unlike the other view helpers this one has no null check, so applySelectedPage() needs an
     * attached view.
     */
    private void clearFeed() {
        pagerView.clearFeed();
    }

    /**
     * An error shows its message and then the no-feed state, which also hides the progress
     * indicator.
     */
    private void onPagerError(ErrorMessage error) {
        if (pagerView != null) {
            pagerView.showMessage(error.getMessage());
        }
        renderNoFeedList();
    }

    private void renderPage(IssueResponse response) {
        if (pagerView != null) {
            pagerView.showSection(response);
        }
        hideProgress();
    }

    private void showLoading() {
        if (pagerView != null) {
            pagerView.showLoading();
        }
    }

    private void updatePage(IssueResponse response) {
        if (pagerView != null) {
            pagerView.addSection(response);
        }
    }

    @Override
    public void resume(Context context) {
        pagerUseCase.refresh();
    }

    @Override
    public void destroy() {
        pagerView = null;
        pagerUseCase.destroy();
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    /**
     * Resets the task first, then loads the selected page, passing forceRefresh through.
     */
    public void reloadPages(boolean forceRefresh) {
        pagerUseCase.reset();
        loadSelectedPage(forceRefresh);
    }

    public void unload() {
        loadPages();
    }

    public void resetPager(boolean forceRefresh) {
        showLoading();
        reloadPages(forceRefresh);
    }

    /**
     * The index is stored before resetPager() so the load targets the new page. An attached view
     * is required, because clearFeed() and showEmpty() are called without checks.
     */
    public void applySelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
        resetPager(false);
        clearFeed();
        pagerView.showEmpty();
    }

    public void attachView(FeedView view) {
        pagerView = view;
    }

    public void selectPage(int selectedPage) {
        if (selectedPage == this.selectedPage) {
            return;
        }
        applySelectedPage(selectedPage);
    }

}
