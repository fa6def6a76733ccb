package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralsavia.billing.services.BillingSPService;

import javax.inject.Inject;

import analytics.Dispatcher;
import app.config3.AppConfiguration;
import app.presentation.PlaybackController;
import app.support.AppInjector;

/**
 * Base of the native screens: injected before anything in onCreate runs, then initialized
 * (onInitialize) once created and post-initialized (onPostInitialize) when setup completes.
 */
public abstract class BaseNativeActivity extends HostActivity {
    @Inject
    protected AppConfiguration appConfiguration;

    @Inject
    protected Dispatcher analytics;

    protected PlaybackController playbackController;

    private Bundle savedState;

    @Override
    protected void onCreate(Bundle bundle) {
        // Injected first, so that fragments restored by super.onCreate already find the fields set.
        if (this instanceof PPNativeHomeActivity) {
            // Only the home activity is injected here. Any other subclass keeps appConfiguration
            // and analytics null unless it injects itself.
            AppInjector.injectNativeHomeActivity((PPNativeHomeActivity) this);
        }
        // This is created before super.onCreate, so fragments restored there can already reach it.
        playbackController = new PlaybackController();
        // The creation bundle is kept for onPostInitialize, which runs later from
        // onSetupCompleted. It is null on a fresh start.
        savedState = bundle;
        super.onCreate(bundle);
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // onPostCreate runs after onCreate, onStart and onRestoreInstanceState, so onInitialize
        // sees the restored view state.
        onInitialize(bundle);
    }

    /**
     * This is an optional hook and does nothing by default.
     */
    protected void onInitialize(Bundle bundle) {
    }

    protected abstract void onPostInitialize(Bundle bundle);

    /**
     * The bundle passed on is the one given to onCreate, not a later one. Each call runs
     * onPostInitialize again.
     */
    public void onSetupCompleted() {
        onPostInitialize(savedState);
    }

    public abstract BillingSPService getBillingService();

    /** The area where side-menu swipes are ignored. No side menu takes swipes here, so nothing is kept. */
    void setSwipeIgnoreView(View view) {
    }

    public void finishScreen() {
        finish();
    }

    /**
     * This returns null when no fragment carries the tag.
     */
    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }
}
