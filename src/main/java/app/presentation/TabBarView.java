/*
 * Package-private contract that extends Presenter with calls to show or hide a tab bar, follow
 * lifecycle steps, and answer back presses, touches and screen URLs.
 */
package app.presentation;

import android.view.MotionEvent;
import android.view.View;

import com.ralsavia.paperlitsp.presentation.view.activity.HostActivity;

interface TabBarView extends Presenter {

    void showTabBar();
    boolean handleActivityBack(HostActivity activity);
    void hideSpinner();
    void onStart();
    void onStop();
    void attachToolbar(View toolbar);
    void invalidateMenu();
    void onLoading();
    void hideTabBar();

    void onPause();

    void onSaveState();

    void onReady();

    boolean handleTouch(MotionEvent event);

    void openScreen(String url);

    void onError();
}
