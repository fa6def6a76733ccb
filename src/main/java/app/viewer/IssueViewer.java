/*
 * Contract for a viewer that shows a bound issue model. It extends the viewer lifecycle with page
 * navigation, loading and readiness state, toolbar and orientation control, zoom, cache clearing
 * and disposal.
 */
package app.viewer;

import android.content.res.Configuration;

import com.ralsavia.reader.model.IssueModel;

public interface IssueViewer extends ViewerLifecycle {

    /**
     * The three formats a viewer can be: folio, HPUB and PDF.
     */
    enum ViewerType { TYPE_FOLIO, TYPE_HPUB, TYPE_PDF }
    
    void bindIssue(IssueModel model);

    void goToPage(int page, boolean refresh);

    boolean isReady();

    void onConfigurationChanged(Configuration config);

    void onResume();

    void onScroll(int page, float positionOffset);

    void onBack();

    void dispose();

    void clearCache();

    boolean isLoading();

    void setReady(boolean ready);

    void showLoading();

    void showPage(int page);

    void hideLoading();

    void setPage(int index);

    void hideToolbar();

    void showNext();

    void showPrevious();

    void lockOrientation();

    void unlockOrientation();

    void zoomIn();

    void zoomOut();

    void showToolbar();

    boolean isLandscape();

    int getCurrentPage();

    void setOrientation(int orientation);

    void refreshLayout();

    void prefetchPages();

    void openUrl(String url);

}
