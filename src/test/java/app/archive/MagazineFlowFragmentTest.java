/*
 * Drives the magazine home screen end to end under Robolectric. Before PPNativeHomeActivity is
 * built, three inputs are seeded: a backend serving two issues and two featured articles, a stored
 * copy of issue a2 on disk, and a saved purchase of a2. The test polls until all four modules have
 * rows, checks each module's row text, then clicks the second last-issue row and follows the
 * reader intent it starts. Finally it sends a download broadcast and checks that the modules
 * refresh. The helpers rows and shown read module views by position, so they depend on each module
 * holding its rows group as its second child.
 */
package app.archive;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J7: the magazine home builds its four modules from the issues, stored copies, purchases and featured articles, and opens the issue picked. */
@RunWith(RobolectricTestRunner.class)
public class MagazineFlowFragmentTest {
    /**
     * The application whose files dir and shared preferences are seeded before the activity reads
     * them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A module's rows (under its title), as text. */
    private static String rows(PPNativeHomeActivity home, int module) {
        // Child 0 of a module is expected to be its title and child 1 the group of rows. Each row
        // is cast to TextView, so a row of any other view type would throw ClassCastException.
        ViewGroup rows = (ViewGroup) ((ViewGroup) home.findViewById(module)).getChildAt(1);
        StringBuilder text = new StringBuilder();
        // Each row's text is followed by ';'. Two rows "May" and "June" give "May;June;", and a
        // module with no rows gives "".
        for (int i = 0; i < rows.getChildCount(); i++) text.append(((TextView) rows.getChildAt(i)).getText()).append(';');
        return text.toString();
    }

    /** The page exists and shows its content, each of its four modules with rows. */
    private static boolean shown(PPNativeHomeActivity home) {
        View content = home.findViewById(R.id.magazine_template_content);
        // Null or non-visible content counts as not shown, so the polling loop keeps waiting while
        // the page is still loading.
        if (content == null || content.getVisibility() != View.VISIBLE) return false;
        for (int module : new int[]{R.id.module_sso, R.id.module_featured_article, R.id.module_last_issue, R.id.module_best_interview}) {
            // A single empty module is enough to mean loading has not finished.
            if (rows(home, module).isEmpty()) return false;
        }
        return true;
    }

    @Test
    public void fourModulesThenTheIssuePickedOpens() throws Exception {
        // The feed has issues a1 "May" and a2 "June". The assertions expect a1's untyped article
        // in the featured module and a2's interview in the best-interview module.
        BackendStandIn backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"},{\"id\":\"a2\",\"publicationId\":\"pa\",\"title\":\"June\"}],"
                + "\"featuredArticles\":[{\"issueId\":\"a1\",\"title\":\"Cover story\"},{\"issueId\":\"a2\",\"type\":\"interview\",\"title\":\"The talk\"}]}");
        new File(app.getFilesDir(), "issues").mkdirs();
        // The stored copy of a2 has its own title, "June (stored)", so the last-issue row shows
        // which source was used; the assertion expects the stored title over the feed's "June".
        Files.writeString(new File(app.getFilesDir(), "issues/a2.json").toPath(), "{\"id\":\"a2\",\"publicationId\":\"pa\",\"title\":\"June (stored)\",\"pages\":[{}]}");
        // SharedPreferences commit writes synchronously, so the transaction naming a2 in its
        // productIds is saved before the activity starts.
        app.getSharedPreferences("SettingsStore", Context.MODE_PRIVATE).edit()
                .putString("transactions", "{\"items\":[{\"id\":\"t1\",\"product\":{\"productIds\":[\"a2\"]}}]}").commit();
        TestApp.pointAt(backend.getUrl(), "{\"newsstand\":{\"publicationIds\":[\"phone6\"]}}");
        TestApp.bindBilling();

        // setup runs the activity through create, start and resume. The loop below then allows up
        // to 500 rounds of 20 ms, about 10 s, for the modules to fill, idling the main looper each
        // round so posted results are delivered.
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        for (int i = 0; i < 500 && !shown(home); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The loop ends without failing when time runs out, so these assertions are what report a
        // page that never loaded.
        assertEquals(View.VISIBLE, home.findViewById(R.id.magazine_template_content).getVisibility());
        assertEquals("May;", rows(home, R.id.module_sso));
        assertEquals("Cover story;", rows(home, R.id.module_featured_article));
        assertEquals("May;June (stored);", rows(home, R.id.module_last_issue));
        assertEquals("The talk;", rows(home, R.id.module_best_interview));

        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.module_last_issue)).getChildAt(1)).getChildAt(1).performClick();
        // The click on row index 1 of the last-issue module, the stored a2, must have started an
        // activity. getNextStartedActivity also takes that intent off the queue.
        Intent reading = shadowOf(home).getNextStartedActivity();
        PPIssue issue = reading.getParcelableExtra("PPReaderActivity.issue");
        assertEquals("June (stored)", issue.getTitle());
        // The issue handed to the reader is expected to carry status "purchased", matching the
        // saved transaction for a2.
        assertEquals("purchased", issue.getStringForKey("status"));
        // The bought issue opens its pages, not the subscription panel.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, reading).setup().get();
        // PaywallDialogFragmentTest.pages counts the reader's pages. One matches the single empty
        // page object in the stored copy.
        assertEquals(1, PaywallDialogFragmentTest.pages(reader));
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("paywall"));

        // A download keeps the issue's featured articles.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED").putExtra("PPArchivedIssue.intent.key",
                (PPArchivedIssue) new PPArchivedIssue().setData("{\"id\":\"a2\",\"publicationId\":\"pa\",\"title\":\"June (downloaded)\"}")));
        // Local broadcasts are delivered through the main looper, so it is idled before the rows
        // are read. The expected rows replace the stored title with "June (downloaded)" while the
        // interview row remains.
        ShadowLooper.idleMainLooper();
        assertEquals("May;June (downloaded);", rows(home, R.id.module_last_issue));
        assertEquals("The talk;", rows(home, R.id.module_best_interview));
        backend.stop();
    }
}
