/*
 * Robolectric tests of the issue details screen for issue i5, titled May, checked through its
 * title and state texts. One test pays for and buys the issue through the billing service, then
 * expects the state purchased and a reader with the stored page count. The other sends download
 * and deletion broadcasts and expects only those carrying id i5 to change the state.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.TestApp;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

@RunWith(RobolectricTestRunner.class)
public class IssueDetailsReceiversTest {
    /**
     * Issue i5 of p1, titled May; used by the details screen, the backend and the broadcasts
     * alike.
     */
    private static final String MAY = "{\"id\":\"i5\",\"publicationId\":\"p1\",\"title\":\"May\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills any PPIssue subtype from JSON and returns it with its own type, so it can be used
     * inline.
     */
    private static <T extends PPIssue> T issue(T issue, String json) {
        issue.setData(json);
        return issue;
    }

    /** The details screen's title and state. */
    private static String text(View details) {
        // Title and state are joined by a newline, so an empty state gives "May\n".
        return ((TextView) details.findViewById(R.id.issue_details_title)).getText() + "\n"
                + ((TextView) details.findViewById(R.id.issue_details_state)).getText();
    }

    /**
     * Adds the details fragment for MAY to a new activity; commitNow makes its view available at
     * once.
     */
    private View show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        IssueDetailsFragment fragment = IssueDetailsFragment.newInstance(issue(new PPIssue(), MAY));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The purchase marks the issue, and Read then opens its pages. */
    @Test
    public void aPaidPurchaseOfTheShownIssueMarksItPurchased() throws Exception {
        BackendStandIn backend = BackendStandIn.start("{'publications':[{'id':'p1'}],'issues':[" + MAY + "]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        new File(app.getFilesDir(), "issues").mkdirs();
        // One stored page for i5, the count the reader must report.
        Files.writeString(new File(app.getFilesDir(), "issues/i5.json").toPath(), "{'id':'i5','pages':[{'n':1}]}");
        View details = show();
        BillingSPService service = Robolectric.setupService(BillingSPService.class);
        // Registers, for sku may, a transaction list whose product covers i5, ahead of the
        // purchase below.
        service.pay("may", new PurchasedTransactionList(Collections.singletonList(new PurchasedTransaction()
                .setData("{\"product\":{\"sku\":\"may\",\"productIds\":[\"i5\"]},\"purchaseDate\":\"2024-05-01T08:00:00\"}"))));
        // Buys i5 under sku may at price 1,99; the result reaches the screen on the main looper,
        // which is idled next.
        service.purchase("i5", "may", "issue", "may", "1,99");
        ShadowLooper.idleMainLooper();
        assertEquals("May\npurchased", text(details));
        details.findViewById(R.id.issue_details_read).performClick();
        // The Read click started the reader, which is built from that intent.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(1, PaywallDialogFragmentTest.pages(reader));
        backend.stop();
    }

    @Test
    public void archivedAndDeletedIssuesAreMatchedByTheirIds() {
        View details = show();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        manager.sendBroadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED")
                .putExtra("PPArchivedIssue.intent.key", issue(new PPArchivedIssue(), "{\"id\":\"i4\",\"publicationId\":\"p1\"}")));
        ShadowLooper.idleMainLooper();
        assertEquals("May\n", text(details));
        // Same id i5, so the state becomes Downloaded.
        manager.sendBroadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED").putExtra("PPArchivedIssue.intent.key", issue(new PPArchivedIssue(), MAY)));
        ShadowLooper.idleMainLooper();
        assertEquals("May\nDownloaded", text(details));
        ArrayList<Parcelable> deleted = new ArrayList<>(Collections.singletonList(issue(new PPIssue(), MAY)));
        // A deletion list that holds i5 turns the state into Deleted.
        manager.sendBroadcast(new Intent("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED").putParcelableArrayListExtra("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST", deleted));
        ShadowLooper.idleMainLooper();
        assertEquals("May\nDeleted", text(details));
    }
}
