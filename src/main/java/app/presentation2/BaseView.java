/*
 * Common view contract: its Context, the loading indicator and user-facing messages.
 */
package app.presentation2;

import android.content.Context;

public interface BaseView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

}
