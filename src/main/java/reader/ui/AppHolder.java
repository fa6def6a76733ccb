package reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import entries.IssueEntry;
import entries.IssueList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** What the whole app shares: the screen, the stored issue list, the activity in front. */
public class AppHolder {
    public enum DisplayType { DISPLAY_PHONE, DISPLAY_TABLET }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppHolder INSTANCE = new AppHolder();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity resumed;
    private static Boolean publicationSettings;
    private final IssueList issueList = new IssueList();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public DisplayMetrics getDisplayMetrics() {
        // Reads the system resources, which hold the whole screen's metrics, not the app's own
        // configuration.
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Screens at least 600dp wide on their short side are tablets. */
    public static DisplayType getScreenInfo() {
        // smallestScreenWidthDp does not change with rotation, so a device keeps one type in both
        // orientations.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? DisplayType.DISPLAY_TABLET : DisplayType.DISPLAY_PHONE;
    }

    /** The language an issue variant is preferred in. */
    public String getVariantLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static DisplayType getDeviceProfile() {
        return getScreenInfo();
    }

    public IssueList getIssueList() {
        return issueList;
    }

    /** The stored issues of the publications; with an issue id, only that issue. */
    public List<IssueEntry> findIssues(ArrayList<String> publicationIds, String issueId) {
        List<IssueEntry> found = new ArrayList<>();
        // publicationIds must not be null; an empty list finds nothing.
        for (IssueEntry entry : issueList)
            if (publicationIds.contains(entry.getPublicationId()) && (issueId == null || issueId.equals(entry.getId())))
                found.add(entry);
        return found;
    }

    public static void setPublicationSettings(Boolean value) {
        publicationSettings = value;
    }

    public static void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    /** The application of the activity in front; null while none is. */
    public static Context getContext() {
        // Hands out only the application context, never the activity itself.
        return resumed == null ? null : resumed.getApplicationContext();
    }

    public static void onActivityPaused(Activity activity) {
        // Only the activity recorded as resumed clears it; a pause of any other activity leaves it
        // in place.
        if (resumed == activity)
            resumed = null;
    }

    /** Runs the task at once on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        // Running inline on the main thread keeps the task in order with the caller's own work;
        // posting would defer it.
        if (Looper.myLooper() == Looper.getMainLooper())
            task.run();
        else
            MAIN.post(task);
    }
}
