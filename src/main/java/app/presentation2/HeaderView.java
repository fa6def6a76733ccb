/*
 * View contract for a header that exposes its View and can be dismissed.
 */
package app.presentation2;

import android.view.View;

public interface HeaderView  extends BaseView {

    View getView();

    void dismissHeader();
}
