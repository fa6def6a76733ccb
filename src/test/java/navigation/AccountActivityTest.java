/*
 * Runs the account screen from the home's tab bar against a backend holding an account and a
 * session. The second tab starts the account activity, which is then built from that intent.
 * Deleting the account reports success and also logs out, giving one logout hit. The logout that
 * follows reports a failure and gives a second hit. Each tap reads the server's answer from the
 * tagged dialog once its message arrives.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.TestApp;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J24: the account tab's screen deletes the account (then logs out) and logs out, telling the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    /**
     * Set by the test and stopped after it.
     */
    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Clicks, then polls up to 500 times at 10 ms until the tagged dialog has a message, which
     * comes from the server's answer. It dismisses the dialog before returning, so the next tap
     * reads a new one.
     */
    private static String tap(AccountActivity screen, int button) throws InterruptedException {
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((PPDialog) screen.getSupportFragmentManager().findFragmentByTag("account")).getDialog();
        for (int i = 0; i < 500 && shadowOf(dialog).getMessage().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void deletionLogsOutAndALogoutTheServerRefusesSaysSo() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\"}],"
                + "\"account\":{\"id\":\"u1\"},\"session\":{\"id\":\"s1\"}}");
        // Tab bar mode with two items, so position 1 is the account tab.
        TestApp.pointAt(backend.getUrl(), "{\"ui\":{\"mode\":\"tabbar\"},\"tabbar\":{\"items\":[{\"tag\":\"home\",\"title\":\"Home\"},"
                + "{\"tag\":\"menuaccount\",\"title\":\"Account\"}]}}");
        TestApp.bindBilling();
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        // Clears the activities the home started while being set up, so the next one read is the
        // account screen.
        shadowOf(home).clearNextStartedActivities();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        Intent account = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, account).setup().get();

        // Deleting the account reports success, and the logout that follows counts one hit.
        assertEquals("Your account has been deleted.", tap(screen, R.id.account_delete));
        assertEquals(1, backend.hits("logout"));
        // The logout after the deletion reports failure but still reaches the backend, which makes
        // two hits.
        assertEquals("Logout failed.", tap(screen, R.id.account_logout));
        assertEquals(2, backend.hits("logout"));
    }
}
