package app.issues;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.DefaultRalsaviaService;
import app.presentation.PagerPresenter;
import app.presentation2.FeedView;
import backend.BackendStandIn;
import http.HttpResponse;
import model.IssueResponse;
import reader.ui.JsonUtils;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J25: the paged feed loads, changes, empties, refreshes on a publication mismatch and shows an error. */
@RunWith(RobolectricTestRunner.class)
public class PagedFeedTest {
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private void await(String event) throws InterruptedException {
        for (int i = 0; i < 50 && !shown.contains(event); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(event + " in " + shown, shown.contains(event));
    }

    @Test
    public void theFeedFollowsTheApi() throws Exception {
        backend = BackendStandIn.start("{'issues': [{'id': '3', 'publicationId': 'p1', 'sections': [{'title': 'News'}, {'title': 'Style'}]},"
                + " {'id': '4', 'publicationId': 'p2', 'sections': []}]}");
        DefaultRalsaviaService service = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("cache").toFile()), new JsonUtils("device", "1.0"), new BackgroundExecutor());
        PagerPresenter presenter = new PagerPresenter(new PublicationController(service, new BackgroundExecutor(), new MainThreadExecutor()));
        presenter.attachView(new RecordingFeedView());

        presenter.selectPage(3);
        await("section 3 of 2");
        presenter.unload();
        await("added 3 of 2");
        presenter.selectPage(4);
        await("no feed");
        presenter.resume(RuntimeEnvironment.getApplication());
        await("refresh");
        presenter.selectPage(9);
        await("message Unable to load data: No issues with id 9");
    }

    private class RecordingFeedView implements FeedView {
        @Override
        public void showSection(IssueResponse section) {
            shown.add("section " + section.getIssueId() + " of " + section.getCount());
        }

        @Override
        public void addSection(IssueResponse section) {
            shown.add("added " + section.getIssueId() + " of " + section.getCount());
        }

        @Override
        public void renderNoFeedList() {
            shown.add("no feed");
        }

        @Override
        public void refreshFeed() {
            shown.add("refresh");
        }

        @Override
        public void showMessage(String message) {
            shown.add("message " + message);
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void clearFeed() {
        }

        @Override
        public void showErrorView() {
        }

        @Override
        public void setSelectedPosition(int position) {
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
