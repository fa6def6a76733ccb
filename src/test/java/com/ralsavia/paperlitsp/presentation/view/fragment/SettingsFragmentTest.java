/*
 * Opens the settings dialog on a plain activity and checks several behaviours in order. The push
 * switch's choice is kept once the dialog is dismissed and opened again. The version and device id
 * texts are shown. The privacy and terms rows load the web view, with the PDF going through a
 * viewer address. Back first clears the web view and keeps the dialog, and a second back closes
 * it.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.util.PPUtilities;
import com.ralsavia.reader.view.PPWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import device.DeviceManager;
import it.hearst.cosmopolitan.R;

/** J10: the settings dialog keeps the push choice, shows its pages in the web view (a PDF through the viewer), the version and the device id. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Built once for each test instance, so each test gets its own activity and fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * executePendingTransactions makes show() take effect at once, so getView() returns the built
     * view rather than null.
     */
    private View open() {
        SettingsFragment fragment = SettingsFragment.newInstance();
        fragment.show(activity.getSupportFragmentManager(), "settings");
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment.getView();
    }

    @Test
    public void pushKeptPagesVersionAndBack() {
        View view = open();
        Switch push = view.findViewById(R.id.switch_push);
        // Push starts on. Turning it off, dismissing, then opening a new instance shows it off, so
        // the choice outlives the fragment.
        assertTrue(push.isChecked());
        push.setChecked(false);
        ((SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings")).dismiss();
        view = open();
        assertFalse(((Switch) view.findViewById(R.id.switch_push)).isChecked());

        assertEquals(activity.getString(R.string.sp_app_version, PPUtilities.getVersionName(activity)),
                ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.device_id)).getText().toString().contains(DeviceManager.getInstance().getDeviceId()));

        PPWebView web = view.findViewById(R.id.settings_webview);
        // The privacy page is a PDF, so its address is loaded wrapped in a viewer URL. The terms
        // page is HTML and loads directly.
        view.findViewById(R.id.ll_privacy).performClick();
        assertEquals("http://docs.google.com/gview?embedded=true&url=http://127.0.0.1:8089/privacy.pdf", shadowOf(web).getLastLoadedUrl());
        view.findViewById(R.id.ll_terms).performClick();
        assertEquals("http://127.0.0.1:8089/terms.html", shadowOf(web).getLastLoadedUrl());
        // Idling one second lets the delayed work run that makes the web view visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, web.getVisibility());

        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
        // With a page open, back loads about:blank and keeps the dialog open. After another idle,
        // a second back dismisses it.
        fragment.getDialog().onBackPressed();
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertTrue(fragment.getDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fragment.getDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isAdded());
    }
}
