/*
 * Tests two UiUtils helpers. formatDate is checked under different default locales.
 * hasMultipleSessions is checked before and after a PublicationRepository fetches a bundle from a
 * BackendStandIn reporting two sessions. The default locale is captured when the test object is
 * built and restored after each test, because the date test changes it.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.DefaultRalsaviaService;
import backend.BackendStandIn;
import content.ContentSource;
import errors.ErrorMessage;
import http.HttpResponse;
import model.IssueBundle;
import reader.ui.JsonUtils;
import repository.PublicationRepository;
import storage.Repository;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** UiUtils: dates in the device's language when it is listed, else in the first listed one; several sessions. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction, before any test changes the default.
     */
    private final Locale device = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(device);
    }

    @Test
    public void datesFollowTheListedLanguages() {
        Locale.setDefault(Locale.ENGLISH);
        // GregorianCalendar counts months from zero, so month index 2 is March; the English
        // default gives month first, the German default gives day first.
        assertEquals("03/05/2024", UiUtils.formatDate(context, new GregorianCalendar(2024, 2, 5).getTime()));
        Locale.setDefault(Locale.GERMAN);
        assertEquals("05/03/2024", UiUtils.formatDate(context, new GregorianCalendar(2024, 2, 5).getTime()));
    }

    @Test
    public void aBundleWithTwoSessionsHasSeveral() throws Exception {
        BackendStandIn backend = BackendStandIn.start("{'feedId': 'f1', 'sessionCount': 2}");
        PublicationRepository source = new PublicationRepository(context, new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("cache").toFile()), new JsonUtils("device", "1.0"), new BackgroundExecutor()),
                new Repository(context), new MainThreadExecutor());
        // Before any fetch the repository holds no bundle, so the answer is false.
        assertFalse(UiUtils.hasMultipleSessions(source));
        // A one-element array gives the anonymous listener a flag it can set and the test can
        // read.
        boolean[] loaded = new boolean[1];
        source.fetchBundle(new ContentSource.Listener() {
            @Override
            public void onError(ErrorMessage error) {
            }

            @Override
            public void onLoaded(IssueBundle bundle) {
                loaded[0] = true;
            }

            @Override
            public void onFinished(IssueBundle bundle) {
            }
        });
        // Polls at most 50 passes of 100 ms, idling the main looper so the repository's result can
        // be delivered on it.
        for (int i = 0; i < 50 && !loaded[0]; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The server is stopped before the assertion, so a failing assertion does not leave it
        // running.
        backend.stop();
        assertTrue(UiUtils.hasMultipleSessions(source));
    }
}
