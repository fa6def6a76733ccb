/*
 * Starts PPNativeHomeActivity on a local backend and checks its bottom navigation bar. The first
 * test starts offline and finds the bar hidden with five items. It restores the network and
 * broadcasts a connectivity change to make the bar visible, then selects items by id to start the
 * profile screen and to swap the magazine, bookmarks and home screens. The second test configures
 * a bar whose second item is a web content tab, then checks the URL it loads and that a newsstand
 * link removes it. Both tests use assertInPageArea to check that a tab's screen fills the space
 * between the toolbar and the bar.
 */
package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.archive.MagazineFlowFragment;
import app.link.LinkOpener;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;
import navigation.ProfileActivity;

/** J9: the home in TABBAR mode (the phone configuration) takes its tabs from it, shows the bar once online and routes a tap by tag. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabBarPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theHomesBarShowsOnceOnlineAndRoutesByTag() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],"
                + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"}]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        TestApp.bindBilling();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The current network is saved before it is cleared, so it can be put back later to
        // simulate going online.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the activity start offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        // While offline the bar is hidden, although its five items are already built.
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(5, bar.getMenu().size());
        // Index 3 is Archive; the selections below address items by ids 0 to 4 in this order.
        assertEquals("Archive", bar.getMenu().getItem(3).getTitle().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Sending the connectivity broadcast and then idling the looper lets the activity react to
        // the restored network.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Every tab shows its word while another is selected; Magazine has no icon.
        for (int i = 0; i < bar.getMenu().size(); i++) {
            ArrayList<View> labels = new ArrayList<>();
            // findViewsWithText collects the views whose text matches the item's title. The check
            // passes if at least one of them is shown, and on failure it reports the title as its
            // message.
            bar.findViewsWithText(labels, bar.getMenu().getItem(i).getTitle(), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(bar.getMenu().getItem(i).getTitle().toString(), labels.stream().anyMatch(View::isShown));
        }

        // Routing is tested only once the home reports ready; waitFor allows it about 10 seconds.
        waitFor(() -> home.homeReady);
        // Earlier starts are cleared so that the next started activity is the one caused by item
        // 4.
        shadowOf(home).clearNextStartedActivities();
        // Item 4 starts ProfileActivity as a new activity instead of showing a fragment.
        bar.setSelectedItemId(4);
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        bar.setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        assertTrue(home.findFragment("magazine") instanceof MagazineFlowFragment);
        // A tab's screen fills the page area, opaque; another tab, then Home, takes its place.
        assertInPageArea(home, home.findFragment("magazine").getView());
        bar.setSelectedItemId(2);
        ShadowLooper.idleMainLooper();
        // After switching to bookmarks, the magazine fragment is no longer added but is still
        // found by its tag. Returning to Home below removes bookmarks completely, so that lookup
        // returns null.
        assertFalse(home.findFragment("magazine").isAdded());
        assertInPageArea(home, home.findFragment("bookmarks").getView());
        bar.setSelectedItemId(0);
        ShadowLooper.idleMainLooper();
        assertNull(home.findFragment("bookmarks"));
    }

    /** A webContent tab shows the configured item of its link's id in the page area; ralsavia://NEWSSTAND closes it. */
    @Test
    public void theWebContentTabShowsItsItemUntilTheNewsstand() throws Exception {
        backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],\"issues\":[]}");
        // The bar has two items, and the second links to web content id w2. The two webContents
        // items differ in id and URL, so the loaded URL proves that the id was matched.
        TestApp.pointAt(backend.getUrl(), "{\"ui\":{\"mode\":\"tabbar\"},\"tabbar\":{\"items\":[{\"tag\":\"home\"},"
                + "{\"tag\":\"webContent\",\"title\":\"Guide\",\"url\":\"ralsavia://openwebcontent/w2\"}]},\"webContents\":{\"enabled\":true,"
                + "\"items\":[{\"id\":\"w1\",\"url\":\"https://example.org/one\"},{\"id\":\"w2\",\"url\":\"https://example.org/two\"}]}}");
        TestApp.bindBilling();
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        waitFor(() -> home.homeReady);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        View page = home.findFragment("WebContentLiveFragment.TAG").getView();
        // The fragment's WebView is expected as the first child of its root view.
        assertEquals("https://example.org/two", shadowOf((WebView) ((ViewGroup) page).getChildAt(0)).getLastLoadedUrl());
        assertInPageArea(home, page);
        // openLink returns true when it handles the link, and this link must remove the web
        // content fragment.
        assertTrue(new LinkOpener().openLink(home, "ralsavia://NEWSSTAND"));
        ShadowLooper.idleMainLooper();
        assertNull(home.findFragment("WebContentLiveFragment.TAG"));
    }

    /**
     * Polls up to 500 times, idling and then sleeping 20 ms each time, and idles once more after
     * the loop so that work queued by the last check also runs.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks that the screen's visible rectangle runs from the left edge and the toolbar's bottom
     * to the bar's right edge and top. For example, a toolbar bottom of 168 and a bar top of 1700
     * give Rect(0, 168, bar.right, 1700). It also checks that the background is fully opaque
     * (alpha 255).
     */
    private static void assertInPageArea(PPNativeHomeActivity home, View screen) {
        Rect shown = new Rect();
        Rect toolbar = new Rect();
        Rect bar = new Rect();
        screen.getGlobalVisibleRect(shown);
        home.findViewById(R.id.native_home_activity_toolbar_newsstand_level).getGlobalVisibleRect(toolbar);
        home.findViewById(R.id.bottom_navigation).getGlobalVisibleRect(bar);
        assertEquals(new Rect(0, toolbar.bottom, bar.right, bar.top), shown);
        // The cast requires a ColorDrawable background; any other drawable fails here with
        // ClassCastException.
        assertEquals(255, ((ColorDrawable) screen.getBackground()).getAlpha());
    }
}
