package app.presentation;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.component.HomeViewPager;

import java.util.List;

import app.presentation2.IssueLayoutHelper;
import pager.HomePagerAdapter;

/**
 * Loads the home's pages: the first load sets the newsstand type and puts the pager, its tabs and the
 * selection controller in place, later loads refresh the pages. Once the content has reported the
 * loading overlay may go, unless the load was cancelled (a loading error) or paused first.
 */
public class PageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PPNativeHomeActivity activity;
    /**
     * Reads the activity field when it runs, not when it is created; hideWhenReady never posts it
     * without an activity.
     */
    private final Runnable finished = () -> activity.hideLoadingState();
    private boolean contentReady;
    private boolean cancelled;

    public void load(PPNativeHomeActivity activity) {
        this.activity = activity;
        if (activity.getHomeAdapter() == null) {
            // The newsstand starts in the template of its first publication.
            List ids = activity.getPublicationsIds();
            IssueLayoutHelper helper = activity.getNewsstandHelper();
            // A null or empty id list falls back to the default type, and the default is also
            // getTypeFromName's fallback.
            activity.setNewsstandType(ids == null || ids.isEmpty() ? helper.getDefaultType()
                    : helper.getTypeFromName((String) ids.get(0), helper.getDefaultType()));
            HomePagerAdapter adapter = new HomePagerAdapter(activity);
            HomeViewPager pager = activity.getHomeViewPager();
            pager.setAdapter(adapter);
            activity.getHomeSlidingTabLayout().setViewPager(pager);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    activity.onContentModeChanged(adapter.getContentMode(position));
                    activity.updateToolbarForPage(position);
                }
            });
            // Once the adapter is stored, every later load takes the refresh branch.
            activity.setHomeAdapter(adapter);
            activity.setSelectionController(new SelectionController(activity.getSelectionBar()));
            // The page listener fires only on later selections, so the toolbar for the initial
            // page is set here.
            activity.updateToolbarForPage(pager.getCurrentItem());
        } else {
            activity.getHomeAdapter().refresh();
        }
        // A new load clears an earlier cancel, so a content report that came before it can hide
        // the overlay now.
        cancelled = false;
        hideWhenReady();
    }

    /** The home's content has reported: the overlay may go. */
    public void onContentReady() {
        contentReady = true;
        hideWhenReady();
    }

    private void hideWhenReady() {
        // Removing first keeps at most one hide pending, however often this runs.
        handler.removeCallbacks(finished);
        // contentReady is never reset, so after the first report every later load hides the
        // overlay as soon as it posts.
        if (contentReady && !cancelled && activity != null) {
            handler.post(finished);
        }
    }

    /** After the first startup (sign-in, startup page) the pages may show other content. */
    public void onFirstStartup(PPNativeHomeActivity activity) {
        load(activity);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(finished);
    }

    public void pause() {
        // Drops a pending hide without setting cancelled, so the next load or content report posts
        // it again.
        handler.removeCallbacks(finished);
    }

    public void destroy() {
        cancel();
        activity = null;
    }
}
