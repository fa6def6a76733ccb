package com.ralsavia.paperlitsp.presentation.view.activity;

import app.TestApp;

import org.junit.After;
import org.junit.Before;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.archive.BookmarksFragment;
import backend.BackendStandIn;
import home.StartupFailedEvent;
import it.hearst.cosmopolitan.R;
import navigation.OfflineActivity;
import pager.HomePagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class PPNativeHomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BackendStandIn backend;

    /** The app is pointed at the backend stand-in; the host binds the billing stand-in as Android would: through its ServiceConnection. */
    @Before
    public void bindBillingStandIn() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"},{\"id\":\"pb\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"}]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        TestApp.bindBilling();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    private ActivityController<? extends PPNativeHomeActivity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, launcher.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(PPNativeHomeActivity.class), main);
    }

    private PPNativeHomeActivity launch() throws Exception {
        return launcher().setup().get();
    }

    private PPNativeHomeActivity launchReady() throws Exception {
        PPNativeHomeActivity home = launch();
        waitFor(() -> home.homeReady);
        assertTrue(home.homeReady);
        return home;
    }

    private void send(String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    private static void click(PPNativeHomeActivity home, int id) {
        home.onMenuItemClick(new ActionMenuItem(home, 0, id, 0, 0, ""));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherStartsTheHomeUnderTheManifestsApplication() throws Exception {
        String application = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).className;
        assertEquals(application, context.getClass().getName());
        // setup() runs the main looper, and the stand-in answers meanwhile: the overlay is seen as the screen is created.
        ActivityController<? extends PPNativeHomeActivity> launcher = launcher().create();
        PPNativeHomeActivity home = launcher.get();
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());

        launcher.start().postCreate(null).resume().visible();
        waitFor(() -> home.homeReady);
        assertTrue(home.homeReady);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertTrue(home.homeViewPager.getAdapter() instanceof HomePagerAdapter);
        assertEquals(2, home.homeSlidingTabLayout.getTabCount());
    }

    @Test
    public void eachMenuItemReachesItsAction() throws Exception {
        PPNativeHomeActivity home = launchReady();
        List<Integer> templates = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                templates.add(intent.getIntExtra("TemplatedFragment.selectedTemplate", -1));
            }
        }, new IntentFilter("PPNativeHomeActivity.templateSelection"));

        click(home, R.id.native_home_activity_menu_template_3);
        assertEquals(3, home.getNewsstandType());
        assertEquals(List.of(3), templates);

        click(home, R.id.native_home_activity_menu_publication);
        assertNotNull(home.findFragment("PublicationSelectionFragment.publicationSelectionView"));

        click(home, R.id.native_home_activity_menu_search);
        assertTrue(home.findFragment("search") instanceof DialogFragment);

        click(home, R.id.native_home_activity_menu_archive);
        assertEquals(1, home.homeViewPager.getCurrentItem());

        click(home, R.id.native_home_activity_menu_archive_on_top);
        assertNotNull(home.findFragment("archive.fragment"));
        BookmarksFragment archive = (BookmarksFragment) home.findFragment("archive.fragment")
                .getChildFragmentManager().findFragmentById(R.id.archive_fragment_container);
        boolean editMode = archive.isEditMode();
        click(home, R.id.archive_options);
        assertEquals(!editMode, archive.isEditMode());
    }

    @Test
    public void eachBroadcastHasItsEffect() throws Exception {
        PPNativeHomeActivity home = launchReady();

        Intent web = new Intent("PPNativeHomeActivity.openWebContent").putExtra("PPNativeHomeActivity.webContentUrl", "http://127.0.0.1/")
                .putExtra("PPNativeHomeActivity.webContentDisableBackButton", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(web);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.findFragment("PPNativeHomeActivity.webFragment");
        assertFalse(dialog.isCancelable());

        send("PPNativeHomeActivity.showProgress");
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        send("PPNativeHomeActivity.hideProgress");
        assertEquals(View.GONE, home.loadingLayout.getVisibility());

        send("PPNativeHomeActivity.showProgress");
        send("PPNativeHomeActivity.appwentonline");
        waitFor(() -> home.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());

        // The error receiver listens again after a pause and resume, while the overlay is attached.
        home.onPause();
        home.onResume();
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent("SPApplication.loadingError").putExtra("SPApplication.loadingError.message", "no data"));
        ShadowLooper.idleMainLooper();
        assertEquals("no data", home.loadingErrorLabel.getText().toString());
        assertEquals(View.VISIBLE, home.loadingErrorLabel.getVisibility());
        assertEquals(View.GONE, home.loadingProgressBar.getVisibility());

        List<Object> replayed = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                replayed.add(intent.getExtras().get("publicationModel"));
            }
        }, new IntentFilter("PublicationSelectionFragment.publicationSelectedAction"));
        context.getSharedPreferences("PPNativeHomeActivity_PrefKey", 0).edit().putBoolean("pub_selection_showed", true)
                .putString("pub_selected_model", "{}").commit();
        send("IssueDetailsFragment.updateDetailInfo");
        send("IssueDetailsFragment.updateDetailInfo");
        assertEquals(1, replayed.size());
    }

    @Test
    public void offlineShowsTheOfflineScreenThenReloadsWhenBackOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<Object> events = new ArrayList<>();
        PPNativeHomeActivity home = launch();
        home.eventBus.register(events::add);
        home.onPause();
        home.onResume();

        assertTrue(events.get(0) instanceof StartupFailedEvent);
        assertEquals(OfflineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> home.homeReady);
        home.showLoadingState();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> home.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
    }
}
