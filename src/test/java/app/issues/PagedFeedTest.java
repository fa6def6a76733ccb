/*
 * Runs a ReaderActivity against a local backend that serves two issues, takes its feed fragment,
 * and reads what it shows by turning its view tree into a string of non-empty texts joined by
 * semicolons. One test drives the fragment's own presenter through issue 3 (two sections), issue 4
 * (no sections) and the unknown id 9 (an error toast), polling until each result appears. The
 * other builds a second PagerPresenter over a service whose later feed calls return an empty
 * IssueResponse. It checks that unloading after such a refresh leaves the sections shown.
 */
package app.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.reader.model.issue.PPIssue;

import app.TestApp;
import app.network.DefaultRalsaviaService;
import app.presentation.PagerPresenter;
import backend.BackendStandIn;
import http.HttpResponse;
import it.hearst.cosmopolitan.R;
import model.IssueResponse;
import reader.ui.JsonUtils;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J25: the reader shows its issue's sections in the feed, which follows the API (changed, empty, error), and an
 * unchanged feed keeps its sections.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedFeedTest {
    private BackendStandIn backend;
    private FeedFragment feed;

    @Before
    public void setUp() throws Exception {
        // Issue 3 has two titled sections and issue 4 an empty list. Id 9 is absent, so selecting
        // it is what produces the error toast.
        backend = BackendStandIn.start("{'issues': [{'id': '3', 'publicationId': 'p1', 'sections': [{'title': 'News'}, {'title': 'Style'}]},"
                + " {'id': '4', 'publicationId': 'p2', 'sections': []}]}");
        // This runs before the activity is built, so the reader created below talks to this
        // backend.
        TestApp.pointAt(backend.getUrl(), "{}");
        // The intent's issue has id 3 and a PURCHASED productType, so the feed first shows issue
        // 3's two sections.
        PPIssue issue = (PPIssue) new PPIssue().setData("{'id': '3', 'publicationId': 'p1', 'productType': 'PURCHASED'}");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                new Intent().putExtra("PPReaderActivity.issue", issue)).setup().get();
        feed = (FeedFragment) reader.getSupportFragmentManager().findFragmentById(R.id.reader_feed);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Gathers the text of every non-empty TextView under the fragment's view, depth first, each
     * followed by ';'. For example, the two section titles give "News;Style;".
     */
    private String shown() {
        StringBuilder text = new StringBuilder();
        collect(feed.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Empty TextViews are skipped, so a blank label adds no stray ';'.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(';');
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // zero iterations and ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 seconds), and runs pending main-looper tasks
     * after each sleep. On timeout it returns quietly, so the assertion that follows is what
     * reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Results posted to the main thread run only when the paused Robolectric main looper
            // is idled.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theReadersFeedFollowsTheApi() throws Exception {
        await(() -> shown().equals("News;Style;"));
        assertEquals("News;Style;", shown());
        // Selecting issue 4 replaces both titles with the single empty-state text.
        feed.presenter.selectPage(4);
        await(() -> shown().equals("No sections;"));
        assertEquals("No sections;", shown());
        feed.presenter.selectPage(9);
        // Waits for any toast at all, then checks that its message names id 9.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to load data: No issues with id 9", ShadowToast.getTextOfLatestToast());
    }

    /** A refresh that finds nothing new keeps the sections shown, without the error view. */
    @Test
    public void anUnchangedFeedKeepsItsSections() throws Exception {
        await(() -> shown().equals("News;Style;"));
        // The anonymous subclass counts its getIssueFeed calls. The first call goes to the
        // backend, and every later one returns a fresh IssueResponse, which stands for a refresh
        // that finds nothing new.
        DefaultRalsaviaService unchanged = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("cache").toFile()), new JsonUtils("device", "1.0"), new BackgroundExecutor()) {
            private int calls;

            @Override
            public IssueResponse getIssueFeed(String id, boolean refresh) {
                return calls++ == 0 ? super.getIssueFeed(id, refresh) : new IssueResponse();
            }
        };
        // This presenter is separate from the fragment's own but is attached to the same fragment,
        // so its results land in the visible feed.
        PagerPresenter presenter = new PagerPresenter(new PublicationController(unchanged, new BackgroundExecutor(), new MainThreadExecutor()));
        presenter.attachView(feed);
        presenter.selectPage(3);
        await(() -> shown().equals("News;Style;"));
        // After unload, the fixed 500 ms wait and a single idle give any late refresh result time
        // to reach the view before the texts are read again.
        presenter.unload();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("News;Style;", shown());
    }
}
