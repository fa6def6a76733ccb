/*
 * Feed screen contract built on IssueResponse sections: show or add them, clear, refresh, and
 * empty or error states.
 */
package app.presentation2;

import model.IssueResponse;

public interface FeedView  extends BaseView {

    void showSection(IssueResponse section);

    void showEmpty();

    void refreshFeed();

    void addSection(IssueResponse section);

    void clearFeed();

    void showErrorView();

    void renderNoFeedList();

    void setSelectedPosition(int position);
}
