/*
 * Contract for one displayed page: redraw, recycle, and access to its PPPage and parent view.
 */
package reader.ui;

import android.view.ViewParent;

import com.ralsavia.reader.model.issue.PPPage;

public interface PageView {
    
    void invalidate();

    void recycle();

    PPPage getPage();

    ViewParent getParent();
}
