/*
 * Builds a DefaultRalsaviaService on a local backend with a fresh temporary disk cache for each
 * test. One test reads issue 3 twice and checks that the backend was hit only once. It then stops
 * the backend and still gets the feed with refresh set to true. The other test checks that an
 * unknown publication id raises ApiException carrying the backend's error code.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import backend.BackendStandIn;

import http.HttpResponse;

import java.io.File;
import java.nio.file.Files;

import model.IssueResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ui.JsonUtils;
import threading.BackgroundExecutor;

/** J30: the API through the disk cache, the cached answer offline, and an API error. */
@RunWith(RobolectricTestRunner.class)
public class RalsaviaServiceTest {
    private BackendStandIn backend;
    private RalsaviaService service;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start("{'publications': [{'id': 'p1', 'name': 'Monthly'}],"
                + " 'issues': [{'id': '3', 'publicationId': 'p1', 'sections': [{'title': 'News'}, {'title': 'Style'}]}]}");
        // A new temporary directory for each test keeps one test's cached answers out of the next.
        File cache = Files.createTempDirectory("api-cache").toFile();
        service = new DefaultRalsaviaService(backend.getUrl(), null, new HttpResponse(cache), new JsonUtils("device-1", "1.0"), new BackgroundExecutor());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void answersComeThroughTheCacheAndFromItOffline() throws Exception {
        IssueResponse first = service.getIssueById(3, false);
        assertEquals(2, first.getCount());
        assertEquals("p1", first.getPublicationId());
        assertEquals("3", service.getIssueById(3, false).getIssueId());
        // Two getIssueById calls but one hit on the feed path show that the second answer came
        // from the disk cache.
        assertEquals(1, backend.hits("issues/3/feed"));

        // With the backend stopped, the count of 2 can only come from the cache, even though
        // refresh is true.
        backend.stop();
        assertEquals(2, service.getIssueFeed("3", true).getCount());
    }

    @Test
    public void anApiErrorIsThrownWithItsCode() {
        // p9 is not among the backend's publications, so the call fails with the not-found code.
        ApiException error = assertThrows(ApiException.class, () -> service.getPublicationCard("p9", false));
        assertEquals("error.notFound", error.getErrorCode());
    }
}
