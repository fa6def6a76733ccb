/*
 * Opens the help link from a plain FragmentActivity, builds the HelpActivity that it starts, and
 * opens the contact dialog tagged "contact" from it. Sending with every field but the name filled
 * shows the missing field and makes no request. The email button starts an activity whose inner
 * intent carries the support address. Once the name is typed, sending posts one request and shows
 * the thank-you toast.
 */
package app.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.link.LinkOpener;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;
import navigation.HelpActivity;

/** J22: the help screen of ralsavia://showhelp opens the contact form, which refuses a missing field, then sends. */
@RunWith(RobolectricTestRunner.class)
public class ContactFormPresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Sets the text of the EditText with the given id inside the form view.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theHelpScreensContactFormRefusesAMissingFieldThenSends() throws Exception {
        backend = BackendStandIn.start("{}");
        TestApp.pointAt(backend.getUrl(), "{}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(new LinkOpener().openLink(activity, "ralsavia://showhelp"));
        // The help screen is started asynchronously, so this waits up to 500 × 10 ms. It uses peek
        // so the intent stays queued for getNextStartedActivity below.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // Robolectric only records started activities, so the test builds HelpActivity itself from
        // the captured intent.
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        screen.findViewById(R.id.help_contact).performClick();
        ShadowLooper.idleMainLooper();
        // requireView throws if the dialog has no view yet, so a form that was not shown fails
        // here.
        View form = ((ContactUsDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("contact")).requireView();

        type(form, R.id.contact_email, "ann@example.org");
        type(form, R.id.contact_subject, "Delivery");
        type(form, R.id.contact_text, "My issue did not arrive");
        ((CheckBox) form.findViewById(R.id.contact_privacy)).setChecked(true);
        form.findViewById(R.id.contact_send).performClick();
        // Every field except the name is filled and privacy is accepted, so the message lists only
        // Name.
        assertEquals("Please fill in: \nName", ((TextView) form.findViewById(R.id.contact_message)).getText().toString());
        // A refused send must not reach the backend's requests path.
        assertEquals(0, backend.hits("requests"));

        form.findViewById(R.id.contact_send_email).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        type(form, R.id.contact_name, "Ann");
        form.findViewById(R.id.contact_send).performClick();
        // Sending is asynchronous, and the toast marks its end; the loop waits up to 500 × 10 ms.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Thank you, your message has been sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.hits("requests"));
    }
}
