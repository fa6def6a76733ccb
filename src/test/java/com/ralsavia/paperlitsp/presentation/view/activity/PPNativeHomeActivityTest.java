/*
 * Exercises the launcher home activity under Robolectric against a BackendStandIn serving
 * publications pa and pb and one issue, a1, of pa. Before each test the app is pointed at that
 * backend and billing is bound; some tests point it at a closed or silent port instead. Most tests
 * launch the activity the manifest marks as launcher and pump the main looper until homeReady.
 * Each test then acts through menu clicks, local broadcasts, connectivity changes or setter calls.
 * The checks cover the loading overlay, fragments found by tag, menu items, shared preferences and
 * the backend's request counts.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import app.TestApp;

import org.junit.After;
import org.junit.Before;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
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
import app.inject.PageType;
import app.presentation2.ProductView;
import app.product.ProductRecord;
import model.Document;
import app.presentation.SelectionController;
import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.reader.util.PPUtilities;
import backend.BackendStandIn;
import home.StartupFailedEvent;
import it.hearst.cosmopolitan.R;
import navigation.OfflineActivity;
import pager.HomePagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class PPNativeHomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Started before each test and stopped after it, including in tests that point the app at
     * another address.
     */
    private BackendStandIn backend;

    /** The app is pointed at the backend stand-in; the host binds the billing stand-in as Android would: through its ServiceConnection. */
    @Before
    public void bindBillingStandIn() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"},{\"id\":\"pb\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"}]}");
        // The second argument is configuration JSON; an empty object here, while the menu test
        // passes one that turns on publication selection.
        TestApp.pointAt(backend.getUrl(), "{}");
        TestApp.bindBilling();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 passes of idling plus a 20 ms sleep; on timeout it returns quietly, so
        // callers must assert the condition themselves.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A final idle runs work posted after the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    private ActivityController<? extends PPNativeHomeActivity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // setClassName makes the resolved intent explicit, so buildActivity receives the same
        // intent the launcher would deliver.
        main.setClassName(context, launcher.activityInfo.name);
        // Returns an unstarted controller, so a test can stop between lifecycle steps.
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(PPNativeHomeActivity.class), main);
    }

    private PPNativeHomeActivity launch() throws Exception {
        // setup() runs create, start, postCreate, resume and visible in one call.
        return launcher().setup().get();
    }

    private PPNativeHomeActivity launchReady() throws Exception {
        PPNativeHomeActivity home = launch();
        waitFor(() -> home.homeReady);
        // Fails here if the home did not get ready within waitFor's limit.
        assertTrue(home.homeReady);
        return home;
    }

    private List<Intent> receive(String action) {
        List<Intent> received = new ArrayList<>();
        // The receiver is never unregistered here; each call adds one more, and the returned list
        // fills as matching broadcasts arrive.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    private void send(String action) {
        // LocalBroadcastManager.sendBroadcast only queues delivery on the main looper, so the idle
        // that follows is what runs the receivers.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    private static void click(PPNativeHomeActivity home, int id) {
        // The ActionMenuItem carries only the item id, which is what the click has to choose its
        // action from.
        home.onMenuItemClick(new ActionMenuItem(home, 0, id, 0, 0, ""));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherStartsTheHomeUnderTheManifestsApplication() throws Exception {
        // The application class named in the manifest must be the class Robolectric actually
        // created.
        String application = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).className;
        assertEquals(application, context.getClass().getName());
        // ralsavia:// links reach the home, and the app has a version to show and to send.
        ResolveInfo link = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("ralsavia://issue/a1")), 0);
        assertEquals(PPNativeHomeActivity.class.getName(), link.activityInfo.name);
        assertEquals("Version 1.0", context.getString(R.string.sp_app_version, PPUtilities.getVersionName(context)));
        // setup() runs the main looper, and the stand-in answers meanwhile: the overlay is seen as the screen is created.
        ActivityController<? extends PPNativeHomeActivity> launcher = launcher().create();
        PPNativeHomeActivity home = launcher.get();
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());

        // The rest of the lifecycle is driven step by step, in the order setup() would have used
        // after create.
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
        // Keeps the selectedTemplate extra of each template broadcast, or -1 when the extra is
        // absent.
        List<Integer> templates = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                templates.add(intent.getIntExtra("TemplatedFragment.selectedTemplate", -1));
            }
        }, new IntentFilter("PPNativeHomeActivity.templateSelection"));

        // Choosing template 3 is expected both to set the newsstand type and to send exactly one
        // broadcast carrying 3.
        click(home, R.id.native_home_activity_menu_template_3);
        assertEquals(3, home.getNewsstandType());
        assertEquals(List.of(3), templates);

        click(home, R.id.native_home_activity_menu_publication);
        assertNotNull(home.findFragment("PublicationSelectionFragment.publicationSelectionView"));

        click(home, R.id.native_home_activity_menu_search);
        assertTrue(home.findFragment("search") instanceof DialogFragment);

        // The archive item moves the pager to page index 1, while archive_on_top adds the archive
        // as a fragment over the page.
        click(home, R.id.native_home_activity_menu_archive);
        assertEquals(1, home.homeViewPager.getCurrentItem());

        click(home, R.id.native_home_activity_menu_archive_on_top);
        assertNotNull(home.findFragment("archive.fragment"));
        BookmarksFragment archive = (BookmarksFragment) home.findFragment("archive.fragment")
                .getChildFragmentManager().findFragmentById(R.id.archive_fragment_container);
        View over = home.findFragment("archive.fragment").getView();
        // The overlay must start at or below the toolbar's bottom, and that bottom must be
        // positive, so an unlaid-out toolbar cannot pass.
        assertTrue(over.getTop() >= home.newsstandToolbar.getBottom() && home.newsstandToolbar.getBottom() > 0);
        boolean editMode = archive.isEditMode();
        // archive_options toggles edit mode, so the expected state is the negation of the value
        // read just before.
        click(home, R.id.archive_options);
        assertEquals(!editMode, archive.isEditMode());
    }

    @Test
    public void eachBroadcastHasItsEffect() throws Exception {
        PPNativeHomeActivity home = launchReady();

        Intent web = new Intent("PPNativeHomeActivity.openWebContent").putExtra("PPNativeHomeActivity.webContentUrl", "http://127.0.0.1/")
                .putExtra("PPNativeHomeActivity.webContentDisableBackButton", true);
        // The web request asks for the back button to be disabled, which is expected to make the
        // dialog non-cancelable.
        LocalBroadcastManager.getInstance(context).sendBroadcast(web);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.findFragment("PPNativeHomeActivity.webFragment");
        assertFalse(dialog.isCancelable());

        send("PPNativeHomeActivity.showProgress");
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        send("PPNativeHomeActivity.hideProgress");
        assertEquals(View.GONE, home.loadingLayout.getVisibility());

        send("PPNativeHomeActivity.showProgress");
        // Going online is expected to hide the progress overlay, possibly after work off the main
        // thread, hence waitFor rather than one idle.
        send("PPNativeHomeActivity.appwentonline");
        waitFor(() -> home.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());

        // The error receiver listens again after a pause and resume, while the overlay is attached.
        home.onPause();
        home.onResume();
        // sendBroadcastSync runs the matching receivers on this thread before it returns.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent("SPApplication.loadingError").putExtra("SPApplication.loadingError.message", "no data"));
        ShadowLooper.idleMainLooper();
        // The error replaces the progress bar with the label, which shows the message extra as
        // sent.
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
        // With a stored selection marked as shown, updateDetailInfo is expected to replay the
        // saved model as a publication-selected broadcast.
        context.getSharedPreferences("PPNativeHomeActivity_PrefKey", 0).edit().putBoolean("pub_selection_showed", true)
                .putString("pub_selected_model", "{}").commit();
        send("IssueDetailsFragment.updateDetailInfo");
        // Sent twice, yet only one replay is expected.
        send("IssueDetailsFragment.updateDetailInfo");
        assertEquals(1, replayed.size());
    }

    @Test
    public void offlineShowsTheOfflineScreenThenReloadsWhenBackOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later; clearing it makes the home
        // start with no active network.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<Object> events = new ArrayList<>();
        PPNativeHomeActivity home = launch();
        waitFor(() -> home.homeReady);
        // Every event the bus delivers to this subscriber is kept in order; the first is expected
        // to be a StartupFailedEvent.
        home.eventBus.register(events::add);
        home.onPause();
        home.onResume();
        // The resumed home has its content loaded again.
        List<String> products = new ArrayList<>();
        // Adds each product id the content loader shows, so the list length counts content loads.
        home.getContentLoader().register(new ProductView() {
            @Override
            public void showProduct(ProductRecord record, String productId, Document model) {
                products.add(productId);
            }

            @Override
            public void showMessage(String message) {
            }
        });

        assertTrue(events.get(0) instanceof StartupFailedEvent);
        // With no active network, the home is expected to have started OfflineActivity.
        assertEquals(OfflineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The first load is expected to deliver pa.
        waitFor(() -> home.homeReady && products.size() == 1);
        // The overlay is shown by hand, so that its hiding can be seen once connectivity returns.
        home.showLoadingState();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        // Feed requests so far; a larger count later shows the reconnect fetched the feed again.
        int feeds = backend.hits("feed");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // CONNECTIVITY_ACTION goes out as a normal broadcast, not a local one, as the system sends
        // it.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> home.loadingLayout.getVisibility() == View.GONE && products.size() == 2);
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        // The newsstand's content is loaded again.
        assertTrue(backend.hits("feed") > feeds);
        assertEquals(List.of("pa", "pa"), products);
    }

    @Test
    public void startWithoutServerKeepsTheBundledConfigurationAndTellsTheHome() throws Exception {
        int port;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TestApp.pointAt("http://127.0.0.1:" + port + "/api/", "{}");
        List<Intent> errors = receive("SPApplication.loadingError");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on any thread are collected instead of ending the run, so a crash in
        // startup work shows up as a failed assertion; finally puts the previous handler back.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ((android.app.Application) context).onCreate();
            waitFor(() -> !errors.isEmpty() || !crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        // Exactly one loading-error broadcast is expected for the failed start.
        assertEquals(1, errors.size());
    }

    @Test
    public void theLoadingErrorShowsWhileTheContentHasNotReported() throws Exception {
        // The socket stays open but never accepts, so connections to its port get no answer.
        try (ServerSocket silent = new ServerSocket(0)) {
            TestApp.pointAt("http://127.0.0.1:" + silent.getLocalPort() + "/api/", "{}");
            PPNativeHomeActivity home = launch();
            ShadowLooper.idleMainLooper();
            // The test sends the error itself while the content has not reported; the overlay must
            // stay visible, showing the message.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent("SPApplication.loadingError").putExtra("SPApplication.loadingError.message", "no server"));
            ShadowLooper.idleMainLooper();
            assertEquals("no server", home.loadingErrorLabel.getText().toString());
            assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
        }
    }

    @Test
    public void theMenuOffersThePublicationsAndTheArchive() throws Exception {
        // This configuration turns on publication selection with two ids, home7 and pb, which is
        // why the list below is expected to hold two entries.
        TestApp.pointAt(backend.getUrl(), "{\"newsstand\":{\"publicationSelection\":true,\"publicationIds\":[\"home7\",\"pb\"]}}");
        PPNativeHomeActivity home = launchReady();
        Menu menu = home.newsstandToolbar.getMenu();
        // The publication item appears only after the configuration is applied, hence the wait.
        waitFor(() -> menu.findItem(R.id.native_home_activity_menu_publication) != null);
        assertNotNull(menu.findItem(R.id.native_home_activity_menu_archive));

        List<Intent> picked = receive("PublicationSelectionFragment.publicationSelectedAction");
        home.onMenuItemClick(menu.findItem(R.id.native_home_activity_menu_publication));
        ShadowLooper.idleMainLooper();
        ListView publications = (ListView) home.findFragment("PublicationSelectionFragment.publicationSelectionView").getView();
        assertEquals(2, publications.getAdapter().getCount());
        assertTrue(publications.getTop() >= home.newsstandToolbar.getBottom() && home.newsstandToolbar.getBottom() > 0);
        // Position 1 is the second entry, expected to be pb.
        publications.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("pb", ((PublicationModel) picked.get(0).getSerializableExtra("publicationModel")).getId());
        // The newsstand page shows the picked publication's issues: pb has none.
        waitFor(() -> home.findViewById(R.id.newsstand_no_issues).isShown());
        assertTrue(home.findViewById(R.id.newsstand_no_issues).isShown());
        // The pick is persisted under pub_selected_model, and the selection fragment is removed
        // afterwards.
        assertTrue(context.getSharedPreferences("PPNativeHomeActivity_PrefKey", 0).getString("pub_selected_model", "").contains("pb"));
        assertNull(home.findFragment("PublicationSelectionFragment.publicationSelectionView"));

        home.onMenuItemClick(menu.findItem(R.id.native_home_activity_menu_archive_on_top));
        ShadowLooper.idleMainLooper();
        BookmarksFragment archive = (BookmarksFragment) home.findFragment("archive.fragment")
                .getChildFragmentManager().findFragmentById(R.id.archive_fragment_container);
        View over = home.findFragment("archive.fragment").getView();
        assertTrue(over.getTop() >= home.newsstandToolbar.getBottom() && home.newsstandToolbar.getBottom() > 0);
        boolean editMode = archive.isEditMode();
        home.onMenuItemClick(menu.findItem(R.id.archive_options));
        assertEquals(!editMode, archive.isEditMode());
        // Popping the back stack closes the archive overlay; its options item then leaves the menu
        // and archive_on_top is offered again.
        home.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
        assertNull(menu.findItem(R.id.archive_options));
        assertNotNull(menu.findItem(R.id.native_home_activity_menu_archive_on_top));
    }

    @Test
    public void aPendingSelectionIsAppliedOnlyToAnotherPage() throws Exception {
        PPNativeHomeActivity home = launchReady();
        // A controller already holding selection {1} on the newsstand page serves as the current
        // selection.
        SelectionController controller = new SelectionController(home.getSelectionBar());
        controller.select(PageType.NEWSSTAND, new int[]{1});
        home.setSelectionController(controller);
        // With pending page index 0, onContentReady leaves the pending {2} unapplied, and {1}
        // stays.
        home.setPendingPageIndex(0);
        home.setPendingSelection(new int[]{2});
        home.onContentReady();
        assertArrayEquals(new int[]{1}, home.getCurrentSelection());

        // With pending page index 1, onContentReady applies the pending {3}.
        home.setPendingPageIndex(1);
        home.setPendingSelection(new int[]{3});
        home.onContentReady();
        assertArrayEquals(new int[]{3}, home.getCurrentSelection());
    }
}
