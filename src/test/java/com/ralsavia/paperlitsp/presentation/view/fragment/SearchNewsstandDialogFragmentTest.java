/*
 * Exercises the search dialog opened through the search deep link against a backend filled from
 * JSON. One test checks the publication, category and type filters together with the title query.
 * The other checks the preselected publication and the hiding of an empty category spinner after
 * the view is recreated. Spinners and results fill asynchronously, so the helper polls while
 * idling the main looper. Each results list is measured and laid out by hand, so its rows exist
 * before the first row is read.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.link.LinkOpener;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J11: the search dialog finds the issues of the chosen publication, category and type whose title holds the query. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsstandDialogFragmentTest {
    /**
     * Polls up to 500 times at 10 ms, about 5 s, running the main looper between checks. On a
     * timeout it returns without error, and the next assert reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void queryAndFiltersGiveTheCountAndTheResults() throws Exception {
        // Four of the five titles hold "summer". With Beta, Fashion and the second type chosen,
        // only b1 passes: a1 is in Alpha, b2 is a special, b3 is in Travel, and b4's title is
        // "Winter".
        BackendStandIn backend = BackendStandIn.start("{\"publications\":[{\"id\":\"pa\",\"name\":\"Alpha\"},{\"id\":\"pb\",\"name\":\"Beta\"}],"
                + "\"sections\":[{\"title\":\"Fashion\"},{\"title\":\"Travel\"}],\"issues\":["
                + "{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"Summer A\",\"type\":\"issue\",\"sections\":[{\"title\":\"Fashion\"}]},"
                + "{\"id\":\"b1\",\"publicationId\":\"pb\",\"title\":\"Summer Fashion\",\"type\":\"issue\",\"sections\":[{\"title\":\"Fashion\"}]},"
                + "{\"id\":\"b2\",\"publicationId\":\"pb\",\"title\":\"Summer Special\",\"type\":\"special\",\"sections\":[{\"title\":\"Fashion\"}]},"
                + "{\"id\":\"b3\",\"publicationId\":\"pb\",\"title\":\"Summer Travel\",\"type\":\"issue\",\"sections\":[{\"title\":\"Travel\"}]},"
                + "{\"id\":\"b4\",\"publicationId\":\"pb\",\"title\":\"Winter\",\"type\":\"issue\",\"sections\":[{\"title\":\"Fashion\"}]}]}");
        Application app = RuntimeEnvironment.getApplication();
        TestApp.pointAt(backend.getUrl(), "{}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The deep link shows the dialog under the tag "search" on this plain activity.
        new LinkOpener().openLink(activity, "ralsavia://search");
        ShadowLooper.idleMainLooper();
        View view = activity.getSupportFragmentManager().findFragmentByTag("search").getView();
        Spinner publications = view.findViewById(R.id.publication_selection), categories = view.findViewById(R.id.categories_selection);
        // The spinners get adapters only once the backend's publications and sections have loaded.
        await(() -> publications.getAdapter() != null && categories.getAdapter() != null);
        // Two sections give three entries, so position 1 is the first section, "Fashion".
        assertEquals(3, categories.getCount());
        publications.setSelection(1);
        categories.setSelection(1);
        ((Spinner) view.findViewById(R.id.type_selection)).setSelection(1);
        ShadowLooper.idleMainLooper();
        EditText query = view.findViewById(R.id.search);
        TextView count = view.findViewById(R.id.results_found);
        // Searching with the query still empty gives a count of 0.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.sp_search_total_results, 0), count.getText().toString());
        query.setText("summer");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the count text changes from the zero text, since the results come back
        // asynchronously.
        await(() -> !count.getText().toString().equals(app.getString(R.string.sp_search_total_results, 0)));
        assertEquals(app.getString(R.string.sp_search_total_results, 1), count.getText().toString());
        RecyclerView results = view.findViewById(R.id.issues_listview);
        // Without a measure and layout, the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Summer Fashion", ((TextView) results.getChildAt(0).findViewById(R.id.issue_row_title)).getText().toString());
        // The result tapped opens, and the search closes.
        results.getChildAt(0).performClick();
        // Waits for the details fragment, whose title view is then looked up on the activity
        // itself.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("IssueDetailsFragment") != null);
        assertEquals("Summer Fashion", ((TextView) activity.findViewById(R.id.issue_details_title)).getText().toString());
        // Opening the result also removes the search fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("search"));
        backend.stop();
    }

    /** The home's publication (the bundle's feed) is preselected; with no sections, the categories spinner hides. */
    @Test
    public void theHomesPublicationIsPreselectedAndAnEmptyCategorySpinnerHides() throws Exception {
        // The feed is "pb", the second publication, so position 1 should be preselected. No
        // sections are sent, which leaves the categories empty.
        BackendStandIn backend = BackendStandIn.start("{\"feedId\":\"pb\",\"publications\":[{\"id\":\"pa\",\"name\":\"Alpha\"},{\"id\":\"pb\",\"name\":\"Beta\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"Summer A\"},{\"id\":\"b1\",\"publicationId\":\"pb\",\"title\":\"Summer B\"}]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new LinkOpener().openLink(activity, "ralsavia://search");
        ShadowLooper.idleMainLooper();
        // Its view is made again without a new onCreate (detached, then attached), and it still works.
        Fragment search = activity.getSupportFragmentManager().findFragmentByTag("search");
        // Both commits run at once, so the view read below is the rebuilt one.
        activity.getSupportFragmentManager().beginTransaction().detach(search).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(search).commitNow();
        View view = search.getView();
        Spinner publications = view.findViewById(R.id.publication_selection), categories = view.findViewById(R.id.categories_selection);
        // Waits for both the publication adapter and the hidden categories spinner, since the
        // spinners are filled asynchronously.
        await(() -> publications.getAdapter() != null && categories.getVisibility() == View.GONE);
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(View.VISIBLE, publications.getVisibility());
        assertEquals(1, publications.getSelectedItemPosition());
        EditText query = view.findViewById(R.id.search);
        query.setText("summer");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = view.findViewById(R.id.issues_listview);
        // Only Beta is searched, so of the two "summer" issues only "Summer B" shows.
        await(() -> results.getAdapter().getItemCount() > 0);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        assertEquals("Summer B", ((TextView) results.getChildAt(0).findViewById(R.id.issue_row_title)).getText().toString());
        backend.stop();
    }
}
