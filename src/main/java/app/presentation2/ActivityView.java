/*
 * BaseView extended with access to its Activity and the toolbar title.
 */
package app.presentation2;

import android.app.Activity;

public interface ActivityView extends BaseView {

    Activity getActivity();

    void setToolbarTitle(String title);
}
