/*
 * Card list contract: add or remove CardModel items, refresh, scroll to top, title and empty
 * state.
 */
package app.presentation2;

import android.view.View;

import model.CardModel;

public interface CardListView  extends BaseView {

    View getView();

    void addCard(CardModel card);

    void removeCard(CardModel card);

    void notifyDataChanged();

    void scrollToTop();

    void showTitle(String title);

    void showEmptyState();

    void refreshList();
}
