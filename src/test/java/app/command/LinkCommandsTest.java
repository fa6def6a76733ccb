/*
 * Opens the app's custom-scheme links through LinkOpener and checks what each command does: which
 * activity it starts and with which extras, which fragment it adds, and which broadcast or toast
 * it produces. Each test gets a fresh backend serving DATA and a configuration with two link
 * entries, hosted by a bare FragmentActivity, and the backend is stopped after each test. Commands
 * may complete asynchronously, so await idles the main looper between short sleeps. started waits
 * for a queued activity intent before taking it.
 */
package app.command;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.reader.model.issue.PPIssue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.link.LinkOpener;
import backend.BackendStandIn;
import navigation.AboutActivity;
import navigation.ChannelActivity;
import navigation.HelpActivity;
import navigation.NotificationsActivity;
import navigation.ProfileActivity;
import navigation.WebActivity;

/** J12-J16: each command started from a ralsavia:// link through LinkOpener. */
@RunWith(RobolectricTestRunner.class)
public class LinkCommandsTest {
    /**
     * Issues a1 and a2 of publication pa are PURCHASED and b1 of pb is PAID. Channel ids 4 and 5
     * map to News and Sport, which the channel test looks up by id.
     */
    private static final String DATA = "{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"},{\"id\":\"pb\"}],"
            + "\"issues\":[{\"id\":\"a1\",\"publicationId\":\"pa\",\"publicationCode\":\"pa\",\"issueCode\":\"a1\",\"title\":\"Bought\",\"productType\":\"PURCHASED\"},"
            + "{\"id\":\"a2\",\"publicationId\":\"pa\",\"publicationCode\":\"pa\",\"issueCode\":\"a2\",\"title\":\"Bought too\",\"productType\":\"PURCHASED\"},"
            + "{\"id\":\"b1\",\"publicationId\":\"pb\",\"publicationCode\":\"pb\",\"issueCode\":\"b1\",\"title\":\"Unbought\",\"productType\":\"PAID\"}],"
            + "\"channels\":[{\"id\":4,\"name\":\"News\"},{\"id\":5,\"name\":\"Sport\"}]}";
    private BackendStandIn backend;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start(DATA);
        // Link "shop" is a web URL with a title. Link "about" points back into the app's own
        // scheme, so opening it as an external link is expected to reach the about screen.
        TestApp.pointAt(backend.getUrl(), "{\"links\":[{\"id\":\"shop\",\"title\":\"Shop\",\"url\":\"https://example.org/shop\"},"
                + "{\"id\":\"about\",\"url\":\"ralsavia://show-about\"}]}");
        // A plain FragmentActivity hosts the commands. Fragments they add land in its support
        // fragment manager, and the intents they start queue on its shadow.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void open(String link) {
        // The link itself is the assertion message, so a refused link fails with its own text.
        assertTrue(link, new LinkOpener().openLink(activity, link));
    }

    private Intent started() throws InterruptedException {
        // peek leaves the intent queued. getNextStartedActivity then removes it, so the next call
        // sees only later starts.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s. It returns without failing, leaving the caller's
        // assertion to report a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private void assertScreen(Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    private static String title(Intent reader) {
        // Fails unless the intent targets ReaderActivity, then reads the PPIssue parcelled under
        // the reader's issue key.
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        return ((PPIssue) reader.getParcelableExtra("PPReaderActivity.issue")).getTitle();
    }

    @Test
    public void j12_boughtIssueOpensInTheReaderAnUnboughtOneItsDetails() throws Exception {
        // The command is upper case here and lower case in the next link, so both spellings are
        // expected to work; the path is publication, issue, then 0.
        open("ralsavia://READ/pa/a2/0");
        assertEquals("Bought too", title(started()));

        open("ralsavia://read/pb/b1/0");
        // b1 is PAID, so the details fragment is expected instead of a reader, and the waiting
        // fragment must be gone once it shows.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("IssueDetailsFragment") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("IssueDetailsFragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PPCommandWaitingTAG") == null);
    }

    /** A fresh app: no issue read yet, so the latest issue is the feed's first. */
    @Test
    public void j13_readIssueOpensTheCurrentIssueElseTheLatest() throws Exception {
        // With no current issue set, read-issue falls back to the latest issue, a1 "Bought", the
        // feed's first.
        open("ralsavia://read-issue");
        assertEquals("Bought", title(started()));

        // Once the current issue is set to pa/a2, the same link opens that issue.
        TestApp.setCurrentIssue("{\"publicationCode\":\"pa\",\"issueCode\":\"a2\"}");
        open("ralsavia://read-issue");
        assertEquals("Bought too", title(started()));
    }

    /** After a READ of another issue, OPENLATESTISSUE still opens the feed's first issue. */
    @Test
    public void j13_openLatestIssueAfterAReadOpensTheFeedsFirst() throws Exception {
        open("ralsavia://READ/pa/a2/0");
        assertEquals("Bought too", title(started()));
        // Even though a2 was just read, the latest issue stays a1.
        open("ralsavia://openlatestissue");
        assertEquals("Bought", title(started()));
    }

    @Test
    public void j14_channelOpensTheChannelOfItsId() throws Exception {
        open("ralsavia://channel/5");
        Intent channel = started();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Sport", channel.getStringExtra("title"));
        // A ClearChannelCommand built on the same activity reads the channel state that the
        // channel link set. clear-channel then resets it to null.
        assertEquals("Sport", new ClearChannelCommand(activity).getSearchNavigator().getCurrentChannel().getName());
        open("ralsavia://clear-channel");
        assertNull(new ClearChannelCommand(activity).getSearchNavigator().getCurrentChannel());
        // An id that is not a number is shown as a toast.
        open("ralsavia://channel/x");
        await(() -> ShadowToast.getLatestToast() != null);
        // "x" is not a number, and the toast shows the parse exception's message.
        assertEquals("For input string: \"x\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j15_configuredAndPlainWebLinks() throws Exception {
        open("ralsavia://externallink/shop");
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The configured entry "shop" supplies both the url and the title extras.
        assertEquals("https://example.org/shop", web.getStringExtra("url"));
        assertEquals("Shop", web.getStringExtra("title"));

        open("ralsavia://externallink/about");
        assertScreen(AboutActivity.class);

        // A fallback link with the same id is expected to reach the same URL.
        open("ralsavia://fallbacklink/shop");
        assertEquals("https://example.org/shop", started().getStringExtra("url"));
    }

    @Test
    public void j16_navigationCommandsReachTheirScreens() throws Exception {
        open("ralsavia://show-about");
        assertScreen(AboutActivity.class);
        open("ralsavia://showhelp");
        assertScreen(HelpActivity.class);
        open("ralsavia://shownotifications");
        assertScreen(NotificationsActivity.class);
        open("ralsavia://showprofile");
        assertScreen(ProfileActivity.class);
        // showsettings and search add fragments instead of starting activities. Idling the looper
        // lets the pending fragment transactions run before the lookups.
        open("ralsavia://showsettings");
        open("ralsavia://search");
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("settings"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("search"));
        // refresh is expected to send exactly one local broadcast with the app-went-online action.
        List<Intent> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent);
            }
        }, new IntentFilter("PPNativeHomeActivity.appwentonline"));
        open("ralsavia://refresh");
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshed.size());
        // crash must throw CrashException out of openLink; reaching the next line means it did
        // not.
        try {
            open("ralsavia://crash");
            throw new AssertionError("no crash");
        } catch (CrashException expected) {
        }
    }

    @Test
    public void j16_shareIssuesSharesTheTitlesOfTheBundlesIssues() throws Exception {
        // Before a bundle is loaded there is nothing to share.
        open("ralsavia://shareissues");
        // Before any issue has been loaded, shareissues starts nothing.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Opening the latest issue loads the bundle. Its reader intent is taken off the queue so
        // that the next started() returns the share intent.
        open("ralsavia://openlatestissue");
        started();
        open("ralsavia://shareissues");
        // The started intent carries the send intent under EXTRA_INTENT. Its text is each issue
        // title followed by a newline, in feed order, covering all three issues including the
        // unbought b1.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bought\nBought too\nUnbought\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** In the app's reader: a READ link of the issue it reads opens it again; the newsstand closes the reader. */
    @Test
    public void inTheReaderReadReopensTheCurrentIssueAndNewsstandClosesIt() throws Exception {
        PPIssue issue = (PPIssue) new PPIssue().setData("{\"id\":\"a1\",\"publicationId\":\"pa\",\"issueCode\":\"a1\",\"title\":\"Bought\",\"productType\":\"PURCHASED\"}");
        // Replaces the bare activity with a ReaderActivity already reading a1, so the commands run
        // with a reader as their host.
        activity = Robolectric.buildActivity(ReaderActivity.class, new Intent().putExtra("PPReaderActivity.issue", issue)).setup().get();
        open("ralsavia://READ/pa/a1/0");
        // Reading the issue the reader already shows still starts a ReaderActivity intent.
        assertEquals(ReaderActivity.class.getName(), started().getComponent().getClassName());
        open("ralsavia://newsstand");
        // newsstand finishes the reader instead of starting anything.
        assertTrue(activity.isFinishing());
    }

    /** J9's web content links: the configured item of the id in a WebView; an unknown id opens nothing. */
    @Test
    public void openWebContentShowsTheConfiguredItemOfItsId() throws Exception {
        // Only w1 and w2 are configured; w9 matches neither.
        TestApp.pointAt(backend.getUrl(), "{\"webContents\":{\"enabled\":true,\"items\":[{\"id\":\"w1\",\"url\":\"https://example.org/one\"},"
                + "{\"id\":\"w2\",\"url\":\"https://example.org/two\"}]}}");
        open("ralsavia://openwebcontent/w9");
        ShadowLooper.idleMainLooper();
        // Nothing was added for the unknown id.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WebContentLiveFragment.TAG"));
        open("ralsavia://openwebcontent/w1");
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("WebContentLiveFragment.TAG").getView();
        // The fragment's first child is the WebView, whose shadow reports the URL it last loaded.
        assertEquals("https://example.org/one", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void linksOfAnotherSchemeOrAnUnknownCommandAreRefused() {
        // Another scheme, an unknown command and an empty string must each be refused with false,
        // not with an exception.
        assertFalse(new LinkOpener().openLink(activity, "https://example.org"));
        assertFalse(new LinkOpener().openLink(activity, "ralsavia://no-such-command/1"));
        assertFalse(new LinkOpener().openLink(activity, ""));
    }
}
