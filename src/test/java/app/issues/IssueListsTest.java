/*
 * Loads issue lists and article metadata through the app's loaders against a backend serving
 * publication p1 with issues i1 and i2. IssuesFetcher is expected to report the list only after
 * its AppSettings hold the requested issue. Loading from the settings right after the report
 * therefore yields p1/i2. MetadataLoader is checked to deliver an unknown-URL error on the main
 * looper. Callback results go into heard, which await polls.
 */
package app.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.network.DefaultRalsaviaService;
import backend.BackendStandIn;
import com.ralsavia.reader.model.issue.PPIssue;
import http.HttpResponse;
import issuefile.AppSettings;
import errors.ErrorMessage;
import model.IssuesPayload;
import request.MetadataRequest;
import response.MetadataResponse;
import reader.ui.JsonUtils;
import repository.PublicationRepository;
import storage.IssueCallbackAdapter;
import storage.Repository;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J31: an issue list is reported once the settings point at its issue; a loader's error reaches the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class IssueListsTest {
    /**
     * CopyOnWriteArrayList lets callbacks add from a thread other than the test's while the test
     * reads the list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private DefaultRalsaviaService service;
    private PublicationRepository repository;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start("{'publications': [{'id': 'p1'}], 'issues': [{'id': 'i1', 'publicationId': 'p1'}, {'id': 'i2', 'publicationId': 'p1'}]}");
        service = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("cache").toFile()), new JsonUtils("device", "1.0"), new BackgroundExecutor());
        repository = new PublicationRepository(context, service, new Repository(context), new MainThreadExecutor());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Up to 50 rounds of 100 ms, about 5 s, for the first entry. The main looper is idled each
     * round so callbacks posted to it run.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 50 && heard.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theListComesAfterTheSettingsAreStored() throws Exception {
        AppSettings settings = new AppSettings(context);
        // The same repository object is passed for two constructor parameters.
        new IssuesFetcher(repository, new BackgroundExecutor(), new MainThreadExecutor(), settings, repository).load("p1", "i2", new IssuesCallback() {
            @Override
            public void onIssuesLoaded(String publicationId, IssuesPayload payload, List issues) {
                // Each entry is the publication id and the issue count, so the two served issues
                // give "p1 2".
                heard.add(publicationId + " " + payload.getIssueCount());
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        });
        await();
        assertEquals("[p1 2]", heard.toString());
        // heard is read straight after loadIssue, so its callback must run before the call
        // returns. The expected p1/i2 shows the settings hold the issue requested at load time.
        settings.loadIssue(new IssueCallbackAdapter() {
            @Override
            public void onSuccess(PPIssue issue) {
                heard.add(issue.getPublicationId() + "/" + issue.getId());
            }
        });
        assertEquals("p1/i2", heard.get(1));
    }

    @Test
    public void aLoadErrorReachesTheUiThread() throws Exception {
        // The URL is one for which the backend has no issue, so the load is expected to fail.
        new MetadataLoader(new BackgroundExecutor(), new MainThreadExecutor(), service).loadArticles(new MetadataRequest(),
                "Monthly", "March", "http://cdn/unknown", new ArticlesLoader.Callback() {
                    @Override
                    public void onError(ErrorMessage error) {
                        // Confirms that onError is delivered on the main looper, not on the
                        // background executor.
                        assertTrue(Looper.getMainLooper().isCurrentThread());
                        heard.add(error.getMessage());
                    }

                    @Override
                    public void onArticles(MetadataResponse response) {
                        heard.add("articles");
                    }
                });
        await();
        assertEquals("[Unable to load data: No issues with url http://cdn/unknown]", heard.toString());
    }
}
