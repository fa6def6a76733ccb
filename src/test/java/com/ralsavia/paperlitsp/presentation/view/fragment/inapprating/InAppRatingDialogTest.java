/*
 * Runs the in-app rating flow on the home screen. A stored counter of 3 makes the rating dialog
 * show once the home is ready. "Not really" leads to a feedback dialog, which refuses empty text.
 * Sent text then shows the end dialog, raises the counter to 4 and posts one request to the
 * backend. Dialogs are found by fragment tag, and each asynchronous step is polled while idling
 * the main looper.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.TestApp;
import backend.BackendStandIn;

/** J23: once the rating is due, the ready home asks; "not really" leads to the feedback, which refuses an empty text, then to the end. */
@RunWith(RobolectricTestRunner.class)
public class InAppRatingDialogTest {
    /**
     * The rating counter is read and preset in this preferences file.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
    private BackendStandIn backend;

    /**
     * Runs after each test even when it fails, so the backend is always stopped.
     */
    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s, and returns silently on a timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns null when the tagged fragment is missing or no longer added, so a closed dialog
     * counts as not shown.
     */
    private static AlertDialog dialog(PPNativeHomeActivity home, String tag) {
        DialogFragment fragment = (DialogFragment) home.findFragment(tag);
        return fragment == null || !fragment.isAdded() ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void theReadyHomeAsksWhenDueAndTheBadPathSendsFeedback() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"}]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        TestApp.bindBilling();
        // The counter is preset to 3 before the home is built, so the home finds the rating due
        // when it starts.
        preferences.edit().putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 3).commit();
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        await(() -> dialog(home, "InAppRatingDialog") != null);

        // The negative button is the "not really" choice, which opens the feedback dialog.
        dialog(home, "InAppRatingDialog").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog feedback = dialog(home, "InAppRatingBadPathDialog");
        // With the text still empty, the positive click only sets an error on the field and the
        // end dialog does not open.
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's custom view is the EditText itself.
        EditText text = (EditText) shadowOf(feedback).getView();
        assertNotNull(text.getError());
        assertNull(dialog(home, "InAppRatingBadPathEndDialog"));

        text.setText("The pages load slowly");
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(dialog(home, "InAppRatingBadPathEndDialog"));
        // The completed bad path raises the counter from 3 to 4.
        assertEquals(4, preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0));
        // The feedback reaches the backend asynchronously, so this waits for exactly one hit on
        // "requests".
        await(() -> backend.hits("requests") == 1);
        assertEquals(1, backend.hits("requests"));
    }
}
