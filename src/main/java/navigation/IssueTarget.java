/*
 * Routes the app to its screens. Plain screens start as activities through open(), carrying
 * "title" and "text" extras. Fragments go through show(), either as a dialog or as an overlay on
 * the back stack, and tab screens go through showTab() into the page area when the activity has
 * one. Home requests either unwind the home's back stack or bring the home activity forward. The
 * only state is the activity saved by prepareNavigation; showAbout and openProfile rely on it, so
 * it must be called before them.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebContentLiveFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.PPUtilities;

import java.util.ArrayList;
import java.util.List;

import app.archive.BookmarksFragment;
import app.archive.MagazineFlowFragment;
import entries.IssueEntry;
import it.hearst.cosmopolitan.R;

/**
 * The app's navigator: each method opens the screen it names on the activity it is given (the calls
 * that name no activity use the one of the last prepareNavigation).
 */
public class IssueTarget {
    /**
     * Set only by prepareNavigation, so it stays null until that is called; after that it keeps a
     * reference to the given activity.
     */
    private Activity current;

    public void prepareNavigation(Activity activity) {
        current = activity;
    }

    /**
     * Either extra may be null, in which case ScreenActivity shows no title or no text.
     */
    private static void open(Activity activity, Class<?> screen, String title, String text) {
        activity.startActivity(new Intent(activity, screen).putExtra("title", title).putExtra("text", text));
    }

    /** A dialog fragment is shown as a dialog, any other over the activity's content, Back closing it. */
    private static void show(Activity activity, Fragment fragment, String tag) {
        // Requires a FragmentActivity; any other activity fails on this cast.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragment instanceof DialogFragment)
            ((DialogFragment) fragment).show(manager, tag);
        else
            manager.beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit();
    }

    /** A tab's screen takes the home's page area, in place of the one shown there; elsewhere it is shown as above. */
    private static void showTab(Activity activity, Fragment fragment, String tag) {
        // When this activity's layout has no page area, the tab falls back to show(). When it has
        // one, the replace goes on the back stack, so Back brings the previous page back.
        if (activity.findViewById(R.id.native_home_activity_page_area) == null)
            show(activity, fragment, tag);
        else
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.native_home_activity_page_area, fragment, tag).addToBackStack(tag).commit();
    }

    public void openChannel(Activity activity, int id, String name) {
        open(activity, ChannelActivity.class, name, null);
    }

    public void openWebLink(Activity activity, String title, String url, boolean waitsForResult) {
        Intent intent = new Intent(activity, WebActivity.class).putExtra("title", title).putExtra("url", url);
        // Request code 0 is the code the result comes back with in the caller's onActivityResult.
        if (waitsForResult)
            activity.startActivityForResult(intent, 0);
        else
            activity.startActivity(intent);
    }

    /** The issue's detail screen, over the issue these values describe (its publication code is its publication's id). */
    public void openIssueDetail(Activity activity, String issueId, String publicationName, String issueName, String coverUrl,
                                Object status, String label, String publicationCode, String issueCode, Object price,
                                String date, Object category) {
        // keys and values are parallel arrays: position i of one pairs with position i of the
        // other, so both must change together.
        String[] keys = {"id", "publicationName", "title", "coverUrl", "status", "label", "publicationCode", "issueCode",
                "price", "date", "category", "publicationId"};
        Object[] values = {issueId, publicationName, issueName, coverUrl, status, label, publicationCode, issueCode, price,
                date, category, publicationCode};
        PPIssue issue = new PPIssue();
        // Null values are left out of the issue, and every other value is stored as its
        // String.valueOf text. For example, a price of 2.5 is stored as "2.5", and a null label
        // adds no "label" key.
        for (int i = 0; i < keys.length; i++)
            if (values[i] != null)
                issue.put(keys[i], String.valueOf(values[i]));
        show(activity, IssueDetailsFragment.newInstance(issue), "IssueDetailsFragment");
    }

    /** Opens the issue in the app's reader screen. */
    public void openIssue(Activity activity, IssueModel issue, int page) {
        // Hands the model's underlying issue to ReaderActivity.open.
        ReaderActivity.open(activity, issue.getIssue());
    }

    /** The newsstand is the home: on the home, whatever was opened over it closes. */
    public void openHome(Activity activity) {
        // On the home, popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back
        // stack entry, closing each fragment opened over the home. From any other activity,
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing home and
        // reuses it instead of starting another.
        if (activity instanceof PPNativeHomeActivity)
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        else
            activity.startActivity(new Intent(activity, PPNativeHomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * This method and openNewsstand only delegate to openHome.
     */
    public void showNewsstand(Activity activity) {
        openHome(activity);
    }

    public void openNewsstand(Activity activity) {
        openHome(activity);
    }

    /** The home reloads its pages on this broadcast. */
    public void refresh(Activity activity) {
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // for this action get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("PPNativeHomeActivity.appwentonline"));
    }

    public void openSearch(Activity activity) {
        show(activity, SearchNewsstandDialogFragment.newInstance(), "search");
    }

    /** Shares the issues' names, one a line. */
    public void shareIssues(Activity activity, ArrayList<IssueEntry> issues) {
        // Each name is followed by a newline, so issues named A and B give "A\nB\n", and an empty
        // list shares empty text.
        StringBuilder text = new StringBuilder();
        for (IssueEntry issue : issues)
            text.append(issue.getName()).append('\n');
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser asks the user to pick the receiving app each time, under the
        // nav_share_issues title.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.nav_share_issues)));
    }

    public void showAbout() {
        // Uses the activity saved by prepareNavigation; if this is called before that, current is
        // null and the call throws a NullPointerException. The about text is formatted with the
        // app name and the version name as its two arguments.
        open(current, AboutActivity.class, current.getString(R.string.nav_about),
                current.getString(R.string.nav_about_text, current.getString(R.string.app_name), PPUtilities.getVersionName(current)));
    }

    public void showHelp(Activity activity) {
        open(activity, HelpActivity.class, activity.getString(R.string.nav_help), activity.getString(R.string.nav_help_text));
    }

    public void showNotifications(Activity activity) {
        open(activity, NotificationsActivity.class, activity.getString(R.string.nav_notifications),
                activity.getString(R.string.nav_notifications_text));
    }

    public void showProfile(Activity activity) {
        open(activity, ProfileActivity.class, activity.getString(R.string.nav_profile), null);
    }

    public void openProfile() {
        // Like showAbout, this depends on prepareNavigation having been called first.
        showProfile(current);
    }

    public void openAccount(Activity activity) {
        open(activity, AccountActivity.class, activity.getString(R.string.nav_account), null);
    }

    public void showSettings(Activity activity) {
        // Goes through show(): a dialog if SettingsFragment is a DialogFragment, otherwise an
        // overlay with a back stack entry.
        show(activity, SettingsFragment.newInstance(), "settings");
    }

    /** Marks the onboarding as shown, so the home opens it once. */
    public void openOnboarding(PPNativeHomeActivity activity) {
        // The flag is set before the screen is started, so it is saved whatever then happens in
        // the onboarding screen.
        activity.getAppConfiguration().setOnboardingShown(true);
        open(activity, OnboardingActivity.class, activity.getString(R.string.nav_onboarding), activity.getString(R.string.nav_onboarding_text));
    }

    public void openStartupPage(PPNativeHomeActivity activity) {
        // No title is passed, so WebActivity shows the startup page under a null title.
        openWebLink(activity, null, activity.getAppConfiguration().getStartupUrl(), false);
    }

    public void showOffline(Activity activity) {
        open(activity, OfflineActivity.class, activity.getString(R.string.nav_offline), activity.getString(R.string.nav_offline_text));
    }

    public void openArchive(Activity activity, List<String> publicationIds) {
        showTab(activity, new ArchiveFragment(), "archive.fragment");
    }

    public void openMagazine(Activity activity) {
        showTab(activity, new MagazineFlowFragment(), "magazine");
    }

    /** A configured web content item's page, placed as a tab's screen (ralsavia://NEWSSTAND closes it by its tag). */
    public void openWebContent(Activity activity, String url) {
        showTab(activity, WebContentLiveFragment.newInstance(url), "WebContentLiveFragment.TAG");
    }

    public void openBookmarks(Activity activity, List<String> publicationIds) {
        // Passes 0 as the third argument, where HomePagerAdapter passes the home's newsstand type.
        showTab(activity, BookmarksFragment.newInstance(activity, publicationIds, 0), "bookmarks");
    }
}
