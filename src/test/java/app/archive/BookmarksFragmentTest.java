/*
 * Robolectric tests of the bookmarks tab, driven through AppHolder's shared issue list and local
 * broadcasts. The first test edits the list: of three issues, the two in p1 are shown; edit mode
 * is opened, ended by a deactivation broadcast and reopened; then all rows are selected and
 * deleted after the yes dialog. The second loads the list from the issue_list.json file and adds a
 * download by broadcast. The third points the app at a backend and checks that a row whose issue a
 * held transaction covers opens the reader with the stored page count.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;
import com.ralsavia.reader.model.PPArchivedIssue;

import app.TestApp;
import backend.BackendStandIn;
import dialogs.YesNoDialogFragment;
import entries.IssueEntry;
import it.hearst.cosmopolitan.R;
import reader.ui.AppHolder;

/** J6: the bookmarks tab lists the stored issues, selects them all in edit mode and deletes them after yes. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksFragmentTest {
    @Test
    public void listEditSelectAllDeleteThenEmpty() {
        // AppHolder's list is shared and outlives a single test, so it is emptied before being
        // filled.
        AppHolder.getInstance().getIssueList().clear();
        for (String issue : new String[]{"{'id':'1','name':'May','publicationId':'p1'}", "{'id':'2','name':'June','publicationId':'p1'}",
                "{'id':'3','name':'Other','publicationId':'p2'}"}) {
            AppHolder.getInstance().getIssueList().add((IssueEntry) new IssueEntry().setData(issue));
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The filter names only publication p1, so May and June qualify and Other of p2 does not.
        BookmarksFragment fragment = BookmarksFragment.newInstance(activity, Arrays.asList("p1"), 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Its view is made again without a new onCreate (detached, then attached).
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The view is read after the reattach so the checks run on the newly made view.
        View view = fragment.getView();
        RecyclerView list = view.findViewById(R.id.rv_archivepanel_issues);
        // Two rows: May and June of p1.
        assertEquals(2, list.getAdapter().getItemCount());

        // Modify turns on edit mode, which shows the select-all button.
        view.findViewById(R.id.btn_archivepanel_modify).performClick();
        Button selectAll = view.findViewById(R.id.btn_archivepanel_select_all);
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        // Leaving the tab (an activation broadcast of false) ends edit mode.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(
                new Intent("ArchiveFragment.activateAction").putExtra("ArchiveFragment.activate", false));
        assertEquals(View.GONE, selectAll.getVisibility());
        // Edit mode is opened again, since the broadcast above ended it.
        view.findViewById(R.id.btn_archivepanel_modify).performClick();
        selectAll.performClick();
        // Once everything is selected, the button's label switches to deselect all.
        assertEquals(activity.getString(R.string.sp_deselect_all), selectAll.getText().toString());

        view.findViewById(R.id.ib_archivepanel_delete).performClick();
        // The dialog's show goes through a fragment transaction that runs on the main looper, so
        // the looper is idled before the lookup by tag.
        ShadowLooper.idleMainLooper();
        YesNoDialogFragment dialog = (YesNoDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_yes_no");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion set off by the positive button finish before the checks.
        ShadowLooper.idleMainLooper();

        // Only Other of p2 remains, because both selected p1 issues were removed from the shared
        // list.
        assertEquals(1, AppHolder.getInstance().getIssueList().size());
        // With no rows left, the empty-state text shows and the downloaded-issues block hides.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_archivepanel_no_issue).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_archivepanel_downloadedissues).getVisibility());
    }

    @Test
    public void theStoredIssuesAreListedAndADownloadIsAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File stored = new File(app.getFilesDir(), "issue_list.json");
        // Written before app.onCreate so that the start reads this stored list.
        Files.writeString(stored.toPath(), "[{'id':'1','name':'May','publicationId':'p1'}]");
        // Runs the application start again so that the file written above is loaded.
        app.onCreate();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppHolder.onActivityResumed(activity);
        // The download's JSON carries a title key, where the stored issue used name.
        PPArchivedIssue downloaded = (PPArchivedIssue) new PPArchivedIssue().setData("{'id':'2','title':'June','publicationId':'p1'}");
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(
                new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED").putExtra("PPArchivedIssue.intent.key", downloaded));

        BookmarksFragment fragment = BookmarksFragment.newInstance(activity, Arrays.asList("p1"), 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_archivepanel_issues);
        // Two rows: May from the file and June from the broadcast.
        assertEquals(2, list.getAdapter().getItemCount());
        // The download is also written back into issue_list.json.
        assertEquals(true, Files.readString(stored.toPath()).contains("June"));
    }

    /** A row shows its issue's title; an issue a held purchase covers opens in the reader with its pages. */
    @Test
    public void aRowShowsItsTitleAndAnIssueAPurchaseCoversOpensItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend knows publication p1 and issue 1, titled May.
        BackendStandIn backend = BackendStandIn.start("{'publications':[{'id':'p1'}],'issues':[{'id':'1','publicationId':'p1','title':'May'}]}");
        // Points the app's configuration at the backend, with no other settings.
        TestApp.pointAt(backend.getUrl(), "{}");
        // A held transaction whose product covers issue id 1, so that issue counts as purchased.
        app.getSharedPreferences("SettingsStore", Context.MODE_PRIVATE).edit()
                .putString("transactions", "{'items':[{'id':'t1','product':{'productIds':['1']}}]}").commit();
        new File(app.getFilesDir(), "issues").mkdirs();
        // Issue 1's stored content has two pages, the count the reader must report.
        Files.writeString(new File(app.getFilesDir(), "issues/1.json").toPath(), "{'id':'1','pages':[{'n':1},{'n':2}]}");
        AppHolder.getInstance().getIssueList().clear();
        AppHolder.getInstance().getIssueList().add((IssueEntry) new IssueEntry().setData("{'id':'1','title':'May','publicationId':'p1'}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookmarksFragment fragment = BookmarksFragment.newInstance(activity, Arrays.asList("p1"), 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_archivepanel_issues);
        // Measuring and laying out creates the RecyclerView's child rows, which getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("May", ((TextView) list.getChildAt(0).findViewById(R.id.issue_row_title)).getText().toString());

        list.getChildAt(0).performClick();
        // The reader starts only after asynchronous work, so the test waits until a started
        // activity is recorded.
        PaywallDialogFragmentTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Builds the reader from the intent that the row click started.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Two pages, matching issues/1.json.
        assertEquals(2, PaywallDialogFragmentTest.pages(reader));
        backend.stop();
    }
}
