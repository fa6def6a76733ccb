/*
 * Each test starts a local backend whose startup answer is given as JSON. It wires a
 * StartupPresenter over a DefaultRalsaviaService, an IssueRefreshInteractor and a ContextTask, and
 * attaches a view that counts its proceed calls in proceeded. The tests check three things. A
 * webContent modal is broadcast and holds back proceeding until a dismissal broadcast, after which
 * one request is sent. Without a modal the presenter proceeds once. Attaching null before the
 * details arrive keeps the view from being called and starts no further feed load.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.issues.ContextTask;
import app.issues.IssueRefreshInteractor;
import app.network.DefaultRalsaviaService;
import backend.BackendStandIn;
import http.HttpResponse;
import model.IssueSettingsData;
import reader.ui.JsonUtils;
import threading.BackgroundExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartupPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    /**
     * Counts proceed calls on the attached view; each test runs on a new instance, so it starts at
     * zero.
     */
    private int proceeded;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Polls up to 500 × 10 ms and idles the main looper after each sleep; it returns quietly on
     * timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The argument becomes the value of "startup" in the backend's data, so "{}" means a startup
     * answer with neither token nor modal.
     */
    private StartupPresenter start(String startup) throws Exception {
        backend = BackendStandIn.start("{\"startup\":" + startup + "}");
        DefaultRalsaviaService api = new DefaultRalsaviaService(backend.getUrl(), new IssueSettingsData(),
                new HttpResponse(context.getCacheDir()), new JsonUtils("device", "1"), new BackgroundExecutor());
        StartupPresenter presenter = new StartupPresenter(context, new IssueRefreshInteractor(api, context), new ContextTask(new BackgroundExecutor(), api));
        // The attached view is a lambda that only counts proceed calls.
        presenter.attach(() -> proceeded++);
        return presenter;
    }

    @Test
    public void tokenSignsInAndWebContentWaitsForItsDismissal() throws Exception {
        // This receiver, on the local broadcast manager, collects the open-web-content intents
        // that the presenter sends.
        List<Intent> opened = new ArrayList<>();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                opened.add(intent);
            }
        }, new IntentFilter("PPNativeHomeActivity.openWebContent"));
        // The token has three dot-separated parts like a JSON web token. Its middle part is
        // URL-safe, unwrapped Base64 of a JSON object carrying a uid.
        String token = "h." + Base64.encodeToString("{\"uid\":\"reader-7\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".s";
        start("{\"token\":\"" + token + "\",\"modal\":{\"id\":\"m1\",\"type\":\"webContent\",\"url\":\"https://example.org/w\",\"closeButton\":true}}");
        await(() -> !opened.isEmpty());
        assertEquals("https://example.org/w", opened.get(0).getStringExtra("PPNativeHomeActivity.webContentUrl"));
        // The modal has been opened but not dismissed, so the view has not yet been told to
        // proceed.
        assertEquals(0, proceeded);

        // The dismissal broadcast lets startup continue, which sends one request and then proceeds
        // exactly once.
        manager.sendBroadcast(new Intent("WebDialogFragment.onDismiss"));
        await(() -> backend.hits("requests") == 1);
        assertEquals(1, proceeded);
        assertEquals(1, backend.hits("requests"));
    }

    @Test
    public void withoutAModalItProceeds() throws Exception {
        start("{}");
        await(() -> proceeded == 1);
        assertEquals(1, proceeded);
    }

    /** A view detached with null before the details arrive is told nothing, and no load starts for it. */
    @Test
    public void aViewDetachedBeforeTheDetailsIsToldNothing() throws Exception {
        // Attaching null replaces the counting view before the startup details arrive.
        start("{}").attach(null);
        await(() -> backend.hits("feed") > 0);
        // Extra time after the first feed hit lets any late callback or second load show up in the
        // checks below.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, proceeded);
        // Exactly one feed request is made, and none follows for the null view.
        assertEquals(1, backend.hits("feed"));
    }
}
