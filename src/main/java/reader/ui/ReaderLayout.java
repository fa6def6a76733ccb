/*
 * Contract for the view that arranges an issue's pages, covering zoom, scrolling, page bounds, hit
 * testing by coordinates and release of page views.
 */
package reader.ui;

import android.graphics.RectF;

import com.ralsavia.reader.model.issue.PPIssue;

public interface ReaderLayout {
    float getZoom();
    
    float getZoomAt(float scale, boolean keepScreen, int page);
    
    int getPageNumber();
    
    void zoomIn();
    
    void zoomOut();

    int getHeight();

    int getWidth();
    
    void refresh();

    void requestLayout();

    void loadIssue(PPIssue issue, int pageNumber);
    
    boolean isScrolling();
    
    boolean isZooming();
    
    void scrollToPage(int page, boolean force);

    /**
     * Returns the PageView at a position, whose getParent gives the containing view.
     */
    PageView getPageView(int position);

    void setBottomBannerHeight(int bottomBarHeight);
    
    RectF getPageBounds(int page);

    void clearPages();

    int getPageAt(float x, float y);

    void setSnapToPageOnLayoutChanged(int snapToPage);

    void onResume();

    void release();
}
