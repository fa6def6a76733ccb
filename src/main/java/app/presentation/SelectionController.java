package app.presentation;

import android.view.View;

import app.inject.PageType;

/** The items selected on a home page; the selection bar shows while there is a selection. */
public class SelectionController {
    private final View selectionBar;
    private PageType pageType;
    private int[] selection;

    public SelectionController(View selectionBar) {
        this.selectionBar = selectionBar;
    }

    public void select(PageType pageType, int[] selection) {
        this.pageType = pageType;
        this.selection = selection;
        // A null or zero-length selection hides the bar, so either one clears the selection.
        selectionBar.setVisibility(selection != null && selection.length > 0 ? View.VISIBLE : View.GONE);
    }

    /** Another feed shows other items, so the selection is dropped. */
    public void setFeedIndex(int index) {
        // The index is not kept: any feed change resets to the newsstand page with no selection.
        select(PageType.NEWSSTAND, null);
    }

    public PageType getPageType() {
        return pageType;
    }

    public int[] getSelection() {
        return selection;
    }

    public void destroy() {
        // Only the selection goes; the page type and the bar's visibility stay as they are.
        selection = null;
    }
}
