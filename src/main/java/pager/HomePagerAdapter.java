package pager;

import android.content.Intent;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.HomeContract;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.NewstandTabbedContainerFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.archive.BookmarksFragment;
import app.archive.MagazineFlowFragment;
import app.archive.TabbedFragment;
import app.archive.TemplatedFragment;
import app.inject.PageType;
import app.presentation2.IssueLayoutHelper;
import it.hearst.cosmopolitan.R;

/**
 * The home's pages: the newsstand and the archive of the home's publications. It also takes the
 * template chosen in the menu (as the current page's SizeListener): the home switches to it and the
 * pages are told through "PPNativeHomeActivity.templateSelection".
 */
public class HomePagerAdapter extends FragmentPagerAdapter implements IssueLayoutHelper.SizeListener {
    /**
     * Serves both as the fragment tag and as the back-stack entry name.
     */
    private static final String SELECTION_TAG = "PublicationSelectionFragment.publicationSelectionView";
    /**
     * Page order is fixed: position 0 is the newsstand, 1 the archive. showArchive relies on index
     * 1.
     */
    private static final PageType[] PAGES = {PageType.NEWSSTAND, PageType.ARCHIVE};
    private PPNativeHomeActivity activity;
    private final FragmentManager manager;
    /**
     * True from showPublicationSelection until the back stack loses the selection fragment, so the
     * home is told of the close once per opening.
     */
    private boolean selectionShown;

    public HomePagerAdapter(PPNativeHomeActivity activity) {
        // Only the current page is resumed; the other pages stop at started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        manager = activity.getSupportFragmentManager();
        // Any back-stack change checks whether the selection fragment has left. The home is told
        // only when it had been shown by this adapter.
        manager.addOnBackStackChangedListener(() -> {
            if (selectionShown && manager.findFragmentByTag(SELECTION_TAG) == null) {
                selectionShown = false;
                this.activity.onPublicationSelectionClosed();
            }
        });
    }

    @Override
    public Fragment getItem(int position) {
        if (PAGES[position] == PageType.NEWSSTAND) {
            // Template 6 is the magazine page; every other template is the templated newsstand page.
            int type = activity.getNewsstandType();
            return type == 6 ? new MagazineFlowFragment() : NewstandTabbedContainerFragment.newInstance(type);
        }
        // A null id list becomes an empty one, so BookmarksFragment always gets a list.
        List<String> ids = activity.getPublicationsIds();
        return BookmarksFragment.newInstance(activity, ids == null ? Collections.<String>emptyList() : ids, activity.getNewsstandType());
    }

    /** The newsstand page of template 6 and that of the other templates are two pages. */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter looks up a page's fragment by this id. Ids are newsstand 0, archive
        // 1, and the template 6 newsstand 2 (PAGES.length, no position's id), so switching to or
        // from template 6 creates a new fragment instead of reusing the old one.
        return PAGES[position] == PageType.NEWSSTAND && activity.getNewsstandType() == 6 ? PAGES.length : position;
    }

    @Override
    public int getItemPosition(Object page) {
        // POSITION_NONE when the newsstand fragment's kind no longer fits the template. Example:
        // type 6 with a NewstandTabbedContainerFragment gives false != true. Bookmark pages always
        // stay.
        return page instanceof MagazineFlowFragment != (activity.getNewsstandType() == 6)
                && !(page instanceof BookmarksFragment) ? POSITION_NONE : POSITION_UNCHANGED;
    }

    /** A templated page shown again takes the current template, which it missed while it was away. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return an existing fragment, so the template is set again on every
        // instantiation.
        Object page = super.instantiateItem(container, position);
        if (page instanceof TemplatedFragment) {
            ((TemplatedFragment) page).setSelectedTemplate(activity.getNewsstandType());
        }
        return page;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(PAGES[position] == PageType.NEWSSTAND ? R.string.home_tab_newsstand : R.string.home_tab_archive);
    }

    public PageType getPageType(int position) {
        return PAGES[position];
    }

    public HomeContract.HomeContentMode getContentMode(int position) {
        return PAGES[position] == PageType.NEWSSTAND ? HomeContract.HomeContentMode.MAIN_PUBLICATION
                : HomeContract.HomeContentMode.BOOKMARK;
    }

    /** This home has no header feed page. */
    public int getHeaderFeedPosition() {
        // -1 stands for no position.
        return -1;
    }

    public void selectFeed(int index) {
    }

    public void showArchive() {
        // Moves to the archive with a smooth scroll.
        activity.getHomeViewPager().setCurrentItem(1, true);
    }

    public void showPublicationSelection() {
        // Added only when not already present, so repeated taps stack no copies. It goes into the
        // home's page area, and Back removes it.
        if (manager.findFragmentByTag(SELECTION_TAG) == null) {
            selectionShown = true;
            manager.beginTransaction().add(R.id.native_home_activity_page_area, new PublicationSelectionFragment(), SELECTION_TAG)
                    .addToBackStack(SELECTION_TAG).commit();
        }
    }

    /** The shown tab pages reload their lists, and the home's content loads again. */
    public void refresh() {
        // Only fragments that are currently added are asked to refresh.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TabbedFragment && fragment.isAdded()) {
                ((TabbedFragment) fragment).refreshList();
            }
        }
        activity.getContentLoader().load(activity, null);
    }

    /** The listeners of the current page for a template change: the adapter itself. */
    public ArrayList getTemplateListeners() {
        ArrayList<IssueLayoutHelper.SizeListener> listeners = new ArrayList<>();
        listeners.add(this);
        return listeners;
    }

    @Override
    public void onTemplateSelected(int template, int templateViewId) {
        // The type is set first so that getItemId and getItemPosition see the new template when
        // notifyDataSetChanged asks. The broadcast reaches templated pages that are alive now;
        // instantiateItem covers the ones created later.
        activity.setNewsstandType(template);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("PPNativeHomeActivity.templateSelection").putExtra("TemplatedFragment.selectedTemplate", template));
        notifyDataSetChanged();
        // Rebuilds the options menu for the new template.
        activity.supportInvalidateOptionsMenu();
    }

    public void destroy() {
        // Call this last: after it, any method or back-stack callback that reaches activity throws
        // NullPointerException.
        activity = null;
    }
}
