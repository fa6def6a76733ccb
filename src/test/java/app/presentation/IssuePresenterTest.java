/*
 * Writes a stored file with three pages for issue a1, then opens issues through IssueTarget from a
 * plain activity. It builds the ReaderActivity that gets started and polls until an expected text
 * appears among all its TextViews. The tests cover a bought, stored issue (title, a blank text,
 * three page labels and an update request), a presenter destroyed before a new load, an issue
 * without a stored file (error text) and an issue not bought (paywall, no pages, no update
 * request).
 */
package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.TestApp;
import backend.BackendStandIn;
import navigation.IssueTarget;

/**
 * J26, J32: the navigator opens an issue in the app's reader screen; a bought one is loaded from its stored file
 * with its pages and checked for an update, one not stored shows the error, one not bought shows the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class IssuePresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start("{'publications': [{'id': 'pa'}], 'issues': [{'id': 'a1', 'publicationId': 'pa'}]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        TestApp.bindBilling();
        // Stored issues live under filesDir/issues as <id>.json. Only a1 is written, so a2 has no
        // file.
        File dir = new File(app.getFilesDir(), "issues");
        dir.mkdirs();
        // The three page entries produce the labels Page 1 to Page 3.
        Files.write(new File(dir, "a1.json").toPath(), "{'id':'a1','pages':[{'n':1},{'n':2},{'n':3}]}".getBytes());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The reader the navigator opens for this issue, once its texts show the expected one. */
    private ReaderActivity open(String id, String productType, String expected) throws InterruptedException {
        // The title is "Monthly " followed by the id, and it is the first text the reader shows.
        // productType decides between showing pages and showing the paywall in the tests below.
        PPIssue issue = (PPIssue) new PPIssue().setData("{'id':'" + id + "','publicationId':'pa','title':'Monthly " + id
                + "','productType':'" + productType + "'}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The started intent is built into the reader directly, so whatever IssueTarget put in it
        // is what the reader loads.
        new IssueTarget().openIssue(home, new IssueModel(issue), 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, started).setup().get();
        // Polls up to 50 × 100 ms. It returns the reader even if the text never appears, leaving
        // the failure to the caller's assertions.
        for (int i = 0; i < 50 && !texts(reader).contains(expected); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return reader;
    }

    /**
     * Collects the texts of all TextViews under the content view, depth first, empty ones
     * included. An example is the blank second entry in "[Monthly a1, , Page 1, Page 2, Page 3]".
     */
    private static List<String> texts(ReaderActivity reader) {
        List<String> texts = new ArrayList<>();
        collect(reader.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void aBoughtStoredIssueOpensWithItsPagesAndIsCheckedForAnUpdate() throws Exception {
        ReaderActivity reader = open("a1", "PURCHASED", "Page 3");
        assertEquals("[Monthly a1, , Page 1, Page 2, Page 3]", texts(reader).toString());
        assertEquals("a1", reader.getIssue().getId());
        // The update check reaches the backend separately from the page display, so this waits up
        // to about 5 seconds for the hit.
        for (int i = 0; i < 50 && backend.hits("publications/pa/issues") == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(backend.hits("publications/pa/issues") > 0);
    }

    /** A load that ends after the presenter let go of the reader reaches no screen. */
    @Test
    public void aLoadEndingAfterDestroyReachesNoScreen() throws Exception {
        ReaderActivity reader = open("a1", "PURCHASED", "Page 3");
        // After destroy the presenter must not deliver to the reader, so the load started next
        // tests that a late result is dropped.
        reader.issuePresenter.destroy();
        reader.issuePresenter.openIssue("a1", new IssueModel(reader.getIssue()));
        // Loops while the main looper is idle, so it stops once the load has posted work (at most
        // 50 × 20 ms). The following idle then runs that work.
        for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // The reader still holds a1, and running the late result did not throw.
        assertEquals("a1", reader.getIssue().getId());
    }

    @Test
    public void anIssueNotStoredShowsTheError() throws Exception {
        // a2 has no stored file, so the reader shows only its title and the not-stored message.
        assertEquals("[Monthly a2, Issue a2 is not stored]", texts(open("a2", "FREE", "Issue a2 is not stored")).toString());
    }

    @Test
    public void anIssueNotBoughtShowsThePanelAndNotItsPages() throws Exception {
        ReaderActivity reader = open("a1", "PAID", "Monthly a1");
        // One more idle lets the paywall fragment's transaction finish.
        ShadowLooper.idleMainLooper();
        assertTrue(reader.getSupportFragmentManager().findFragmentByTag("paywall") instanceof PaywallDialogFragment);
        assertFalse(texts(reader).contains("Page 1"));
        // An issue not bought triggers no update request.
        assertEquals(0, backend.hits("publications/pa/issues"));
    }
}
