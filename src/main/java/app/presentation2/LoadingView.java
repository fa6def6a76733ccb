/*
 * BaseView extended with a callback for loading more content.
 */
package app.presentation2;

public interface LoadingView extends BaseView {
    void onLoadMore();
}
