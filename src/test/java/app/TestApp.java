package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.ralsavia.billing.services.BillingSPService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.di.AppComponent2;
import app.di.DaggerAppComponent2;
import app.support.AppInjector;

/**
 * Test helper, the host's part: saves a remote configuration (API URL of the backend stand-in, links, current
 * issue) the way AppConfiguration keeps one, then builds the app's component anew, as a restart would; and
 * binds the billing stand-in as Android would, through its ServiceConnection. Before the first restart of a
 * test, the configuration check that SPApplication started (against the bundled platform URL) is let finish,
 * so that its loading error cannot reach a home the test opens.
 */
public final class TestApp {
    /**
     * The configuration that every restart writes. pointAt must run before setCurrentIssue, which
     * edits it.
     */
    private static JSONObject saved;
    /**
     * The component this class built last. Any other component found in AppInjector is the app's
     * own.
     */
    private static AppComponent2 restarted;

    private TestApp() {
    }

    public static void pointAt(String url, String configuration) throws Exception {
        // Takes the given configuration and sets its platform url to the given one.
        saved = new JSONObject(configuration).put("platform", new JSONObject().put("url", url));
        restart();
    }

    public static void setCurrentIssue(String issue) throws Exception {
        if (issue == null) {
            saved.remove("currentIssue");
        } else {
            saved.put("currentIssue", issue);
        }
        restart();
    }

    private static void restart() throws Exception {
        // AppInjector's static field is read by reflection to reach the component currently in
        // use.
        Field started = AppInjector.class.getDeclaredField("component");
        started.setAccessible(true);
        AppComponent2 component = (AppComponent2) started.get(null);
        // Only a component this class did not build can still have its configuration check
        // pending, so only that case waits.
        if (component != restarted) {
            CountDownLatch checked = new CountDownLatch(1);
            // Queued behind that check on the component's background executor. When the countdown
            // runs, the check has finished.
            component.getBackgroundExecutor().execute(checked::countDown);
            // Waits at most 10 seconds, and carries on without failing if the time runs out.
            checked.await(10, TimeUnit.SECONDS);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The configuration is saved with the package's current versionCode, the way the
        // configuration store keeps one.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // commit, not apply: the write is finished before the new component reads it.
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString("SPConfiguration.savedConfiguration", saved.toString())
                .putInt("SPConfiguration.appVersion", version).commit();
        restarted = new DaggerAppComponent2(app);
        AppInjector.setInjectionComponent(restarted);
    }

    public static BillingSPService bindBilling() {
        Application app = RuntimeEnvironment.getApplication();
        BillingSPService service = Robolectric.setupService(BillingSPService.class);
        // Any bindService to this component now connects to the service's binder, as a real bind
        // would.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BillingSPService.class), service.onBind(null));
        return service;
    }
}
