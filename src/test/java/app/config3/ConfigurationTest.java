/*
 * Builds AppConfiguration from the settings assets for a display type and checks three things. A
 * saved remote configuration is merged over the assets and kept. ConfigurationManager fetches an
 * update from the backend and announces it. Pushed updates recolour bound views. A receiver
 * registered in setUp counts configurationLoaded broadcasts in loaded, which tells each test
 * whether, and how often, an update was announced. configuration() saves a configuration pointing
 * the platform URL at the backend, then returns a new AppConfiguration that reads the saved state.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.DefaultRalsaviaService;
import backend.BackendStandIn;
import com.ralsavia.reader.service.firebase.FirebaseService;
import http.HttpResponse;
import it.hearst.cosmopolitan.R;
import model.Configuration;
import model.IssueSettingsData;
import reader.ui.AppHolder;
import reader.ui.JsonUtils;
import remote.RemoteConfigClient;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** J29: the settings assets, a saved remote configuration merged over them, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written by the receiver registered in setUp and read by the assertions.
     */
    private final AtomicInteger loaded = new AtomicInteger();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The backend serves a newsstand title and one credentials entry whose url and bundleId
        // match what the third test writes to preferences.
        backend = BackendStandIn.start("{'configuration': {'newsstand': {'title': 'From the backend'}},"
                + " 'credentials': [{'url': 'https://db.example/app', 'bundleId': 'b1', 'production': false}]}");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                loaded.incrementAndGet();
            }
        }, new IntentFilter("SPApplication.configurationLoaded"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The configuration a start would build, its API URL pointed at the backend by a saved configuration. */
    private AppConfiguration configuration() {
        // The first instance only applies and saves the configuration. The returned second
        // instance is built afterwards, so it reads that saved state.
        AppConfiguration first = new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE);
        Configuration saved = new Configuration();
        saved.setData("{\"platform\": {\"url\": \"" + backend.getUrl() + "\"}}");
        first.applyRemoteConfiguration(saved);
        return new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms. The condition is asserted at the end, so a timeout fails the
        // test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void assetsByScreenWithTheSavedConfigurationMergedOver() {
        // Tablet assets give MENU mode, while the phone configuration below gives TABBAR.
        assertEquals(UiConfig.Mode.MENU, new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_TABLET).getUiMode());
        AppConfiguration phone = configuration();
        assertEquals(UiConfig.Mode.TABBAR, phone.getUiMode());
        assertEquals(backend.getUrl(), phone.getPlatformUrl());
        assertEquals("it.hearst.cosmopolitan", phone.getPlatformId());
        assertTrue(phone.isPrivacyEnabled());
        // Index 1 of the link items is expected to hold the newsstand link from the assets.
        assertEquals("ralsavia://NEWSSTAND", phone.getLinkItems().get(1).getUrl());
        // An analytics account is the analytics section's tracking id, not the startup page.
        Configuration saved = new Configuration();
        // A startup URL alone gives no analytics account; only an analytics trackingId does.
        saved.setData("{\"startup\": {\"url\": \"https://example.org/start\"}}");
        phone.applyRemoteConfiguration(saved);
        assertFalse(phone.hasAnalyticsAccount());
        saved.setData("{\"analytics\": {\"trackingId\": \"UA-1\"}}");
        phone.applyRemoteConfiguration(saved);
        assertTrue(phone.hasAnalyticsAccount());
    }

    @Test
    public void updateCheckFetchesFromTheBackendAndAnnouncesIt() throws Exception {
        AppConfiguration configuration = configuration();
        ConfigurationManager manager = new ConfigurationManager(configuration,
                new DefaultRalsaviaService(new IssueSettingsData(), null, configuration,
                        new HttpResponse(context.getCacheDir()), new JsonUtils("device-1", "1.0"), new BackgroundExecutor()),
                null, new BackgroundExecutor(), new MainThreadExecutor(), new ItemBinder(configuration));
        // The manager is given a background and a main-thread executor. await idles the main
        // looper until exactly one broadcast has been counted.
        manager.checkForConfigurationUpdates(context, true);
        await(() -> loaded.get() == 1);
        assertEquals("From the backend", configuration.getNewsstandTitle());
        // A freshly built configuration reads the same title, so the update was also saved.
        assertEquals("From the backend", configuration().getNewsstandTitle());
    }

    @Test
    public void firebaseUpdatesRethemeAndCredentialsSetTheFlag() throws Exception {
        // These preferences match the backend's credentials entry, which changes how the update
        // check behaves in this test.
        context.getSharedPreferences("Ralsavia", 0).edit().putString("FirebaseService.firebaseUrl", "https://db.example/app")
                .putString("bundleId", "b1").apply();
        AppConfiguration configuration = configuration();
        ItemBinder binder = new ItemBinder(configuration);
        View view = new View(context);
        // Binding the primary background colour key ties the view to that key, so a later change
        // can recolour it.
        binder.applyColorKey(R.string.key_primary_background_color_1, view);
        new ConfigurationManager(configuration,
                new DefaultRalsaviaService(new IssueSettingsData(), null, configuration,
                        new HttpResponse(context.getCacheDir()), new JsonUtils("device-1", "1.0"), new BackgroundExecutor()),
                null, new BackgroundExecutor(), new MainThreadExecutor(), binder).checkForConfigurationUpdates(context, true);
        // With stored credentials, the update check is expected to start a service and send no
        // configurationLoaded broadcast, so loaded stays 0.
        await(() -> shadowStarted() != null);
        assertEquals(0, loaded.get());

        String key = context.getString(R.string.key_primary_background_color_1);
        // The ui value is itself a JSON string, escaped once for the outer JSON and once for the
        // Java literal. It maps the colour key to #ff0000.
        FirebaseService.publish(context, "{\"ui\": \"{\\\"" + key + "\\\": \\\"#ff0000\\\"}\"}");
        ShadowLooper.idleMainLooper();
        // 0xffff0000 is #ff0000 with full alpha. The same push is expected to count exactly one
        // configurationLoaded broadcast.
        assertEquals(0xffff0000, ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(1, loaded.get());

        // Publishing the stored URL is expected to turn on the behaviours flag; await fails if it
        // never does.
        RemoteConfigClient.instance().publishUrl("https://db.example/app");
        await(configuration::isBehavioursFlag);
    }

    private Intent shadowStarted() {
        // peek leaves the started service queued.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
    }
}
