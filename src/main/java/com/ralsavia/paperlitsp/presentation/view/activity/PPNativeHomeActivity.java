/*
 * Runs the home screen, which becomes ready only after four things have happened: content has
 * loaded (onContentReady), publications have loaded (onPublicationsLoaded), setup has completed
 * (onSetupCompleted), and the loading spinner has been asked to hide. checkHomeReady joins these
 * gates, applies any pending header-feed jump or page selection first, and then marks the home
 * ready. Local broadcasts registered in onResume and removed in onPause drive the spinner, loading
 * errors, web dialogs and publication selection. SharedPreferences under one file remember whether
 * the publication selection was shown and which publication was picked. The toolbar menu is
 * rebuilt from the newsstand type and content mode each time supportInvalidateOptionsMenu runs.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cache.DataCache;

import com.google.gson.Gson;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.HomeViewPager;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.NewstandTabbedContainerFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingDialog;
import com.ralsavia.reader.service.SocialService;
import com.ralsavia.reader.util.ColorUtils;
import com.ralsavia.reader.util.ConnectivityChecker;
import com.ralsavia.reader.util.PPUtilities;
import com.ralsavia.reader.view.PPTextView;

import app.config3.AppConfiguration;
import app.config3.ConfigurationManager;
import app.config3.FeedItem;
import app.config3.ItemBinder;
import app.config3.UiConfig;

import content.ContentLoader;

import events.EventBus;
import events.PageTracker;

import home.HomeCallbacks;
import home.LoadingSpinnerTask;
import home.StartupFailedEvent;

import intents.IntentHandler;

import model.IssueBundle;

import it.hearst.cosmopolitan.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import reader.ui.ActivityResultListener;
import reader.ui.AppHolder;
import reader.ui.ResultListenerRegistry;

import loader.PublicationLoader;

import logging.Logger;

import messaging.MessageQueue;

import navigation.IssueTarget;

import app.presentation2.IssueLayoutHelper;

import observers.RemoteValueObserver;

import pager.HomePagerAdapter;

import app.inject.PageType;

import app.presentation.BottomTabBarPresenter;
import app.presentation.PageLoader;
import app.presentation.SelectionController;
import app.presentation.StartupPresenter;

import repository.PublicationRepository;

import session.HomeSessionController;

import support.ActivityConfigurator;
import app.support.BillingManager;
import app.support.MenuController;
import app.support.StartupTask;

/**
 * Implements several callback interfaces so that loaders, presenters and the message queue all
 * report back to this one instance. The contentReady, setupCompleted and publicationsLoaded flags
 * are only ever set to true here, so readiness is never withdrawn within one instance.
 */
public class PPNativeHomeActivity extends BaseNativeActivity implements Toolbar.OnMenuItemClickListener, HomeContract,
        ResultListenerRegistry, HomeCallbacks, StartupPresenter.StartupView, MessageQueue.MessageListener {

    /**
     * Created and bound in setupServices during onCreate and released in onDestroy;
     * getBillingService and onActivityResult dereference it without a check, so they rely on
     * onCreate having run.
     */
    private BillingManager billingManager;

    /**
     * Started in setupServices and stopped in onDestroy, so its life matches the activity's.
     */
    private StartupTask startupTask;

    /**
     * Supplied from outside through setHomeAdapter and null until then; hasHeaderFeedPage,
     * openPendingHeaderFeed, showPublicationSelection and the default menu branch test it for
     * null.
     */
    private HomePagerAdapter homeAdapter;

    /**
     * Set by onContentReady; each of the three readiness flags is followed by checkHomeReady, so
     * whichever arrives last can complete readiness.
     */
    private boolean contentReady;

    /**
     * Set by onSetupCompleted after the base class has finished its own setup.
     */
    private boolean setupCompleted;

    /**
     * Set by onPublicationsLoaded.
     */
    private boolean publicationsLoaded;

    /**
     * This is true only after setLoadingVisibility has been asked for GONE. It is the last
     * gate before homeReady is set, so the home never counts as ready while the spinner is still
     * wanted.
     */
    private boolean loadingHidden;

    /**
     * Assigned in onCreate before any receiver is registered or unregistered; every receiver below
     * is registered through this instance.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * ButterKnife fills these views in onCreate right after setContentView, and they are null
     * before that call.
     */
    @BindView(R.id.fragment_tabbed_container_tab_layout)
    SlidingTabLayout homeSlidingTabLayout;

    @BindView(R.id.home_viewpager)
    HomeViewPager homeViewPager;

    /**
     * onCreate uses injected fields such as menuController and navigator directly after
     * super.onCreate, so injection must already have happened by then.
     */
    @Inject
    IntentHandler intentHandler;

    @Inject
    DataCache dataCache;

    /**
     * Answers every per-type question (layouts, menu ids, search, selection mode, column count)
     * for the current newsstandType, so most menu decisions change when the type changes.
     */
    @Inject
    IssueLayoutHelper newsstandHelper;

    @Inject
    IssueTarget navigator;

    @BindView(R.id.native_home_activity_error_label)
    PPTextView loadingErrorLabel;

    @BindView(R.id.native_home_activity_loading_progress)
    FrameLayout loadingLayout;

    @BindView(R.id.native_home_activity_loading_progressbar)
    ProgressBar loadingProgressBar;

    @Inject
    PublicationRepository publicationRepository;

    @Inject
    HomeSessionController sessionController;

    @BindView(R.id.items_selection_bar)
    NativeHomeSelectionBar nativeHomeSelectionBar;

    @BindView(R.id.native_home_activity_toolbar_newsstand_level)
    CustomToolbar newsstandToolbar;

    @Inject
    MenuController menuController;

    @Inject
    BottomTabBarPresenter tabBarPresenter;

    @Inject
    ConfigurationManager configurationManager;

    @Inject
    PageTracker pageTracker;

    @Inject
    PageLoader pageLoader;

    @Inject
    StartupPresenter startupPresenter;

    @BindView(R.id.native_home_activity_menu_swipe_ignore_area)
    View swipeIgnoreArea;

    @BindView(R.id.native_home_activity_menu_swipe_sensible_area)
    View swipeSensibleArea;

    @Inject
    EventBus eventBus;

    @Inject
    ContentLoader contentLoader;

    /**
     * Observed in loadHeaderLogo for the header logo key, and only when billing is enabled.
     */
    @Inject
    ItemBinder remoteConfig;

    /**
     * Null until setSelectionController is called; applyPendingSelection, getCurrentSelection and
     * onDestroy check it for null before use.
     */
    private SelectionController selectionController;

    /**
     * Null until loadInitialData reads the ids from the configuration. That null test makes the
     * first load happen only once per instance, even though initViews is reached from both
     * onCreate and onInitialize.
     */
    List<String> publicationIds = null;

    /**
     * Listeners are called in insertion order; addListener skips one that is already present by
     * equals.
     */
    private ArrayList<ActivityResultListener> activityResultListeners = new ArrayList<>();

    /**
     * Replaced as a whole by setSelectedPublications; publicationSelectedReceiver stores a
     * one-element list holding the picked publication.
     */
    private List selectedPublications = new ArrayList<>();

    /**
     * Set to true the first time checkHomeReady passes every gate and has no pending navigation;
     * nothing in this class resets it.
     */
    public boolean homeReady = false;

    /**
     * Guards onHomeReadyForTabsAndRating, so the tab bar's onReady and the rating dialog run at
     * most once per instance.
     */
    private boolean ratingAsked;

    /** In TABBAR mode (decided at creation) the home drives the bottom tab bar through BottomTabBarPresenter. */
    private boolean tabBarMode;

    /**
     * -1 means no pending page. It counts as a pending selection only together with a non-empty
     * pendingSelection, which checkHomeReady then applies.
     */
    private int pendingPageIndex = -1;

    private int[] pendingSelection = null;

    /**
     * setHeaderFeedUrl and setPendingFeedUrl both write this field; it is only read back through
     * getHeaderFeedUrl.
     */
    private String headerFeedUrl = null;

    /**
     * -1 means no header feed is waiting to be opened; getCurrentFeedIndex falls back to the first
     * configured feed's index in that case.
     */
    private int headerFeedIndex = -1;

    /**
     * Starts as MAIN_PUBLICATION. onContentModeChanged also rebuilds the menu, while
     * setContentMode only stores the value.
     */
    private HomeContract.HomeContentMode contentMode = HomeContract.HomeContentMode.MAIN_PUBLICATION;

    /**
     * 0 means no type has been set yet. setNewsstandType depends on this, and onDestroy puts it
     * back to 0 when billing is enabled and the activity is finishing.
     */
    private int newsstandType = 0;

    /**
     * Exposed through getMessageQueue and fed by enqueueMessage; onDestroy clears it only when the
     * activity is finishing.
     */
    private MessageQueue messageQueue = new MessageQueue();

    /**
     * Unregisters itself before reloading, so one online broadcast causes one pageLoader.load
     * until onResume registers it again.
     */
    private BroadcastReceiver appWentOnlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PPNativeHomeActivity.this.broadcastManager.unregisterReceiver(this);
            PPNativeHomeActivity.this.pageLoader.load(PPNativeHomeActivity.this);
        }
    };

    /**
     * Both flags default to false when the sender leaves them out; the URL is passed on as
     * received.
     */
    private BroadcastReceiver openWebContentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String url = intent.getStringExtra("PPNativeHomeActivity.webContentUrl");
            boolean disableBackButton = intent.getBooleanExtra("PPNativeHomeActivity.webContentDisableBackButton", false);
            boolean closeButtonEnabled = intent.getBooleanExtra("PPNativeHomeActivity.webContentCloseButtonEnabled", false);
            PPNativeHomeActivity.this.showWebDialog(url, disableBackButton, closeButtonEnabled);
        }
    };

    /**
     * Decides, on each detail-update broadcast, whether to open the publication selection or to
     * replay the saved publication and hide the loading overlay.
     */
    private BroadcastReceiver updateDetailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean selectionShown = PPNativeHomeActivity.this.wasPublicationSelectionShown();
            // Because && binds tighter than ||, this reads as (collapsed && (!shown || billing))
            // || (fullWidth && !shown). Example: a collapsed type, shown before, billing on makes
            // the first part true, so the selection opens again. A full-width type already shown
            // with billing off falls to the else branch.
            if (PPNativeHomeActivity.this.isCollapsedSelection()
                    && (!selectionShown || PPNativeHomeActivity.this.appConfiguration.isBillingEnabled())
                    || PPNativeHomeActivity.this.supportsNewsstandType()
                    && !PPNativeHomeActivity.this.wasPublicationSelectionShown()) {
                PPNativeHomeActivity.this.showPublicationSelection();
                PPNativeHomeActivity.this.savePublicationSelectionShowed(Boolean.TRUE);
            } else {
                // pub_selected_should_show is set to true in every onCreate and cleared here, so
                // the saved publication is rebroadcast at most once per created activity, and only
                // if the selection had been shown before.
                boolean shouldShowSelected = PPNativeHomeActivity.this.readSelectedShouldShow();
                PublicationModel savedPublication = PPNativeHomeActivity.this.readSavedPublication();
                if (selectionShown && shouldShowSelected && savedPublication != null) {
                    PPNativeHomeActivity.this.saveSelectedShouldShow(Boolean.FALSE);
                    PPNativeHomeActivity.this.savePublicationSelectionShowed(Boolean.TRUE);
                    PPNativeHomeActivity.this.broadcastPublicationSelected(savedPublication);
                }
                // The overlay is hidden only on this branch; when the selection opens instead, the
                // spinner stays until something else hides it.
                PPNativeHomeActivity.this.hideLoadingOverlay();
            }
        }
    };

    /**
     * Registered in onResume only while loadingLayout still has a parent, and unregistered by
     * hideLoadingState, so an error sent after loading has hidden reaches nothing.
     */
    private BroadcastReceiver loadingErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the sender's message when the extra is present, otherwise the generic
            // loading-error string.
            String message = intent.hasExtra("SPApplication.loadingError.message")
                    ? intent.getStringExtra("SPApplication.loadingError.message")
                    : PPNativeHomeActivity.this.getString(R.string.sp_loading_error);
            PPNativeHomeActivity.this.showLoadingError(message);
            PPNativeHomeActivity.this.pageLoader.cancel();
        }
    };

    /**
     * Also receives the broadcasts this activity sends itself through
     * broadcastPublicationSelected, because both use the same action.
     */
    private BroadcastReceiver publicationSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A publication picked, or the saved one replayed, is the home's selection; the newsstand page shows it.
            PublicationModel picked = (PublicationModel) intent.getSerializableExtra("publicationModel");
            PPNativeHomeActivity.this.setSelectedPublications(java.util.Collections.singletonList(picked));
            // Every newsstand container fragment currently held by the support fragment manager is
            // told the picked id, not just the visible one.
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof NewstandTabbedContainerFragment) {
                    ((NewstandTabbedContainerFragment) page).selectPublication(picked.getId());
                }
            }
        }
    };

    /**
     * Paired with hideProgressReceiver; the two route other components' requests into
     * setLoadingVisibility and so into the readiness gate.
     */
    private BroadcastReceiver showProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PPNativeHomeActivity.this.showLoadingState();
        }
    };

    private BroadcastReceiver hideProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PPNativeHomeActivity.this.hideLoadingState();
        }
    };

    /**
     * Each service is assigned and started in one expression; billing is bound before the startup
     * task starts.
     */
    private void setupServices() {
        (billingManager = new BillingManager(this)).bind(this);
        (startupTask = new StartupTask(this)).start();
    }

    /**
     * Shrinks the strip to zero size instead of changing its visibility, so it stops taking
     * touches; disableSwipeArea runs this on the main thread.
     */
    private void hideSwipeArea() {
        swipeSensibleArea.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
    }

    private void showSwipeArea() {
        // This makes a 40dp-wide strip that fills the parent's height.
        swipeSensibleArea.setLayoutParams(new RelativeLayout.LayoutParams(PPUtilities.dpToPx(this, 40), RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * True for full-width types; it decides the first-time selection in updateDetailReceiver and
     * the flag reset in setNewsstandType.
     */
    private boolean supportsNewsstandType() {
        return newsstandHelper.isFullWidth(newsstandType);
    }

    /**
     * Needs both a real index and a non-empty selection. Example: index 2 with an empty array
     * gives false, so checkHomeReady moves on to readiness with the index still stored.
     */
    private boolean hasPendingSelection() {
        if (pendingPageIndex != -1) {
            int[] selection = pendingSelection;
            if (selection != null && selection.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: selection fragment showing, a type that does not keep its menu, two columns gives
     * false, so buildMenuItems returns an empty list and the menu is cleared. If the type keeps
     * its menu during selection, the result is true regardless of columns.
     */
    private boolean shouldShowTypeMenu() {
        boolean selectionShowing = isPublicationSelectionShowing();
        if (selectionShowing && newsstandHelper.keepsMenuDuringSelection(newsstandType)) {
            return true;
        }
        return !(isPublicationSelectionShowing() && usesTwoColumns());
    }

    /**
     * Shown only when the type's selection mode is 1, the bundle has more than one publication and
     * the home is in MAIN_PUBLICATION mode.
     */
    private boolean shouldShowPublicationMenu() {
        return isPublicationSelectable() && !hasSinglePublication()
                && contentMode == HomeContract.HomeContentMode.MAIN_PUBLICATION;
    }

    /**
     * Needs both the type's collapsed layout and the configuration switch; either alone is not
     * enough.
     */
    private boolean isCollapsedSelection() {
        return newsstandHelper.isCollapsed(newsstandType) && appConfiguration.isPublicationSelectionEnabled();
    }

    private boolean isSearchAvailable() {
        return newsstandHelper.hasSearch(newsstandType) && contentMode == HomeContract.HomeContentMode.MAIN_PUBLICATION;
    }

    /**
     * Has a side effect: when the adapter reports no header feed position, it also clears
     * headerFeedIndex so checkHomeReady stops waiting for that feed. With no adapter or pager yet,
     * it returns false but keeps the index pending for a later check.
     */
    private boolean hasHeaderFeedPage() {
        if (!newsstandHelper.hasHeaderFeed(newsstandType)) {
            return false;
        }
        if (homeAdapter != null && homeViewPager != null) {
            if (homeAdapter.getHeaderFeedPosition() < 0) {
                headerFeedIndex = -1;
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Switches the pager to its archive page, unlike openArchiveOnTop, which opens the archive
     * above the home.
     */
    private void showArchivePage() {
        homeAdapter.showArchive();
    }

    /**
     * Each call adds its own back-stack listener. Each listener rebuilds the menu on every
     * back-stack change and removes itself once the archive fragment is gone.
     */
    private void openArchiveOnTop() {
        IssueBundle issueBundle = publicationRepository.getIssueBundle();
        navigator.openArchive(this, issueBundle.getPublicationIds());
        // The menu offers the archive's options while it is over the home, the newsstand's items after.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                supportInvalidateOptionsMenu();
                if (findFragment("archive.fragment") == null) {
                    getSupportFragmentManager().removeOnBackStackChangedListener(this);
                }
            }
        });
    }

    /**
     * Menu items are standalone ActionMenuItem objects, not inflated ones, with group and order 0;
     * the icon is tinted through ColorUtils.
     */
    private void addPublicationMenuItem(List<MenuItem> list) {
        if (!shouldShowPublicationMenu()) {
            return;
        }
        String title = getString(R.string.sp_publications);
        MenuItem item = new ActionMenuItem(this, 0, R.id.native_home_activity_menu_publication, 0, 0, title);
        item.setCheckable(false);
        item.setIcon(ColorUtils.getTintedDrawable(this, R.drawable.publication_selection_actionbar));
        list.add(item);
    }

    /**
     * The search icon depends on the newsstand type, so two types can show different search icons.
     */
    private void addSearchMenuItem(List<MenuItem> list) {
        if (!isSearchAvailable()) {
            return;
        }
        String title = getString(R.string.sp_search);
        MenuItem item = new ActionMenuItem(this, 0, R.id.native_home_activity_menu_search, 0, 0, title);
        item.setCheckable(false);
        item.setIcon(ColorUtils.getTintedDrawable(this, newsstandHelper.getSearchIconRes(newsstandType)));
        list.add(item);
    }

    /**
     * In ARCHIVE or BOOKMARK mode with no archive fragment attached, neither branch adds anything.
     */
    private void addArchiveMenuItems(List<MenuItem> list) {
        // The newsstand offers the archive (its page, or over the home); the archive over the home offers
        // its options while it is attached.
        if (findFragment("archive.fragment") != null) {
            list.add(new ActionMenuItem(this, 0, R.id.archive_options, 0, 0, getString(R.string.sp_archive_options)));
        } else if (contentMode == HomeContract.HomeContentMode.MAIN_PUBLICATION) {
            list.add(new ActionMenuItem(this, 0, R.id.native_home_activity_menu_archive, 0, 0, getString(R.string.home_tab_archive)));
            list.add(new ActionMenuItem(this, 0, R.id.native_home_activity_menu_archive_on_top, 0, 0, getString(R.string.sp_archive_on_top)));
        }
    }

    /**
     * Goes out on the same action publicationSelectedReceiver listens to, so while registered,
     * this activity also reacts to its own broadcast.
     */
    private void broadcastPublicationSelected(PublicationModel model) {
        Intent intent = new Intent("PublicationSelectionFragment.publicationSelectedAction");
        intent.putExtra("publicationModel", model);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * A missing bundle counts as a single publication. Example: a count of 1 gives true and hides
     * the publication menu item.
     */
    private boolean hasSinglePublication() {
        return publicationRepository.getIssueBundle() == null
                || publicationRepository.getIssueBundle().getPublicationCount() <= 1;
    }

    // Once content, publications and setup are all ready, applies pending navigation or finishes loading.
    private void checkHomeReady() {
        if (contentReady && publicationsLoaded && setupCompleted) {
            // The header feed takes priority over a pending page selection. Both helpers clear
            // their pending state and call checkHomeReady again, so the chain ends in readiness
            // once nothing is pending. openPendingHeaderFeed is only reached after
            // hasHeaderFeedPage has confirmed a valid position.
            if (headerFeedIndex != -1 && hasHeaderFeedPage()) {
                openPendingHeaderFeed();
            } else if (hasPendingSelection()) {
                applyPendingSelection();
            } else if (loadingHidden) {
                homeReady = true;
                playbackController.start();
                intentHandler.onHomeReady(this);
                onHomeReadyForTabsAndRating();
                // The spinner is hidden if it is still on screen.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    runOnUiThread(new LoadingSpinnerTask(loadingLayout, this, View.GONE));
                }
            }
        }
    }

    /**
     * The column count depends on whether the device is a phone, so one type can use two columns
     * on a phone and another count on a tablet.
     */
    private boolean usesTwoColumns() {
        boolean isPhone = getResources().getBoolean(R.bool.is_phone);
        return newsstandHelper.getSpanCount(isPhone, newsstandType) == 2;
    }

    /**
     * Defaults to false when nothing was saved, so the first run counts as never shown.
     */
    private boolean wasPublicationSelectionShown() {
        return getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).getBoolean("pub_selection_showed", false);
    }

    /**
     * Returns the index stored on the first configured feed, not position 0 itself.
     */
    private int getFirstFeedIndex() {
        return ((FeedItem) appConfiguration.getFeeds().get(0)).getIndex();
    }

    /**
     * Moves the pager without animation, aligns the selection controller, clears both pending
     * fields and re-enters checkHomeReady. Example: pending index 1 with the pager on 0 calls
     * setCurrentItem(1, false).
     */
    private void applyPendingSelection() {
        if (homeViewPager != null) {
            int currentItem = homeViewPager.getCurrentItem();
            int index = pendingPageIndex;
            if (currentItem != index) {
                homeViewPager.setCurrentItem(index, false);
            }
        }
        if (nativeHomeSelectionBar != null) {
            // Calls select only when the controller sits on a different page type than the target
            // page, so a matching type keeps its current selection.
            if (selectionController != null
                    && selectionController.getPageType() != homeAdapter.getPageType(pendingPageIndex)) {
                selectionController.select(homeAdapter.getPageType(pendingPageIndex), pendingSelection);
            }
        }
        pendingPageIndex = -1;
        pendingSelection = null;
        checkHomeReady();
    }

    /**
     * The bundle comes from the intent extras that onSaveInstanceState copied there, not from the
     * onCreate bundle. Loading is hidden unless the collapsed selection has not yet been shown, in
     * which case the spinner stays for the selection flow.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            HomeSelectedData selectedData = bundle.getParcelable("PPNativeHomeActivity.selected.data");
            if (selectedData != null) {
                selectedData.restore(this);
            }
            menuController.refresh(this);
            if (!isCollapsedSelection() || wasPublicationSelectionShown()) {
                hideLoadingOnResume();
            }
        }
    }

    /**
     * Reads the type from homeViewPager's adapter; any other adapter, or none, is treated as
     * NEWSSTAND.
     */
    private PageType getPageType(int position) {
        PagerAdapter adapter = getHomeViewPager().getAdapter();
        if (adapter instanceof HomePagerAdapter) {
            return ((HomePagerAdapter) adapter).getPageType(position);
        }
        return PageType.NEWSSTAND;
    }

    // True when the publications shown use more than one item layout.
    private boolean hasMultipleItemLayouts() {
        // Example: in MAIN_PUBLICATION with two ids whose types map to the same layout, the set
        // holds one entry and the result is false. ARCHIVE adds only one layout, so it is always
        // false; null ids also give false.
        Set<Integer> set = new HashSet<>();
        if (publicationIds != null) {
            HomeContract.HomeContentMode mode = contentMode;
            if (mode != null) {
                switch (mode) {
                    case MAIN_PUBLICATION:
                        for (String name : publicationIds) {
                            set.add(newsstandHelper.getIssueItemLayout(newsstandHelper.getTypeFromName(name, newsstandType)));
                        }
                        break;
                    case ARCHIVE:
                        set.add(R.layout.archive_item);
                        break;
                    case BOOKMARK:
                        for (String name : publicationIds) {
                            set.add(newsstandHelper.getBookmarkItemLayout(newsstandHelper.getTypeFromName(name, newsstandType)));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return set.size() > 1;
    }

    /**
     * Does nothing, and leaves loadingHidden unchanged, when the layout already has the requested
     * visibility. Only VISIBLE is posted here; a GONE request just opens the gate, and the spinner
     * is hidden in checkHomeReady once the other gates pass. Example: spinner visible, hide
     * requested, content not yet ready, so the spinner stays until onContentReady.
     */
    private void setLoadingVisibility(int visibility) {
        if (loadingLayout.getVisibility() != visibility) {
            loadingHidden = visibility == View.GONE;
            if (visibility == View.VISIBLE) {
                Logger.log("Setting newsstand loading spinner to " + visibility);
                runOnUiThread(new LoadingSpinnerTask(loadingLayout, this, visibility));
            }
            if (loadingHidden) {
                checkHomeReady();
            }
        }
    }

    /**
     * Items are added in this order: type switches, publication, search, archive. Type switches
     * appear only when the publications use more than one item layout. Example: ids A and B with
     * menu ids 10 and 11 and current id 10 add only B.
     */
    private List<MenuItem> buildMenuItems() {
        List<MenuItem> list = new ArrayList<>();
        if (!shouldShowTypeMenu()) {
            return list;
        }
        if (hasMultipleItemLayouts()) {
            int currentTypeId = newsstandHelper.getMenuItemId(newsstandType);
            if (publicationIds != null) {
                for (int i = 0; i < publicationIds.size(); i++) {
                    String name = publicationIds.get(i);
                    int typeId = newsstandHelper.getMenuItemIdForName(name);
                    if (typeId != currentTypeId) {
                        String title = newsstandHelper.getDisplayName(name);
                        int icon = newsstandHelper.getIconResForName(name);
                        ActionMenuItem item = new ActionMenuItem(this, 0, typeId, 0, 0, title);
                        item.setIcon(ColorUtils.getTintedDrawable(this, icon));
                        list.add(item);
                    }
                }
            }
        }
        addPublicationMenuItem(list);
        addSearchMenuItem(list);
        addArchiveMenuItems(list);
        return list;
    }

    /**
     * apply writes to disk in the background, but later reads in this process see the new value at
     * once.
     */
    private void savePublicationSelectionShowed(Boolean shown) {
        SharedPreferences.Editor editor = getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pub_selection_showed", shown);
        editor.apply();
    }

    /**
     * A fixed default logo; when billing is on, loadHeaderLogo replaces it with the remote value.
     */
    private Uri getHeaderLogoUri() {
        return Uri.parse("newsstand-header-logo");
    }

    private void saveSelectedShouldShow(Boolean shouldShow) {
        SharedPreferences.Editor editor = getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pub_selected_should_show", shouldShow);
        editor.apply();
    }

    private void initBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * Gives null when nothing is saved (Gson returns null for null input) and also when parsing
     * fails, so callers treat a bad entry like a missing one.
     */
    private PublicationModel readSavedPublication() {
        String json = getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).getString("pub_selected_model", null);
        try {
            return new Gson().fromJson(json, PublicationModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void lockPhoneOrientation() {
        if (getResources().getBoolean(R.bool.is_phone)) {
            // Only phones are locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Defaults to false, but onCreate sets it to true on every creation.
     */
    private boolean readSelectedShouldShow() {
        return getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).getBoolean("pub_selected_should_show", false);
    }

    /**
     * The controller gets the feed index before the pager moves, and the adapter selects the feed
     * afterwards; the index is cleared only when a position was found, and readiness is then
     * checked again.
     */
    private void openPendingHeaderFeed() {
        if (homeAdapter != null && homeViewPager != null) {
            int position = homeAdapter.getHeaderFeedPosition();
            if (position != -1) {
                selectionController.setFeedIndex(headerFeedIndex);
                homeViewPager.setCurrentItem(position, false);
                homeAdapter.selectFeed(headerFeedIndex);
                headerFeedIndex = -1;
            }
        }
        checkHomeReady();
    }

    /**
     * Called with the launch intent from onCreate and with each intent from onNewIntent.
     */
    private void handleIntent(Intent intent) {
        intentHandler.handleIntent(this, intent);
    }

    /**
     * Calls super.onInitialize directly because this class's onInitialize override calls
     * initViews, so going through the override would recurse without end.
     */
    private void initViews() {
        super.onInitialize(null);
        menuController.setup();
        loadInitialData();
    }

    /**
     * Swaps the spinner for the message label; the loading layout itself stays visible.
     */
    private void showLoadingError(String message) {
        loadingErrorLabel.setText(message);
        loadingErrorLabel.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * The ids are read once, then publications and content load in parallel, each given this
     * activity to call back.
     */
    private void loadInitialData() {
        if (publicationIds == null) {
            publicationIds = appConfiguration.getPublicationIds();
            new PublicationLoader(this).load(publicationIds, this);
            contentLoader.load(this, analytics);
        }
    }

    private void showWebDialog(String url, boolean disableBackButton, boolean closeButtonEnabled) {
        WebDialogFragment.newInstance(url, disableBackButton, closeButtonEnabled)
                .show(getSupportFragmentManager(), "PPNativeHomeActivity.webFragment");
    }

    /**
     * A found fragment that is detached or being removed counts as not showing.
     */
    private boolean isPublicationSelectionShowing() {
        Fragment fragment = findFragment("PublicationSelectionFragment.publicationSelectionView");
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    /**
     * Only selection mode 1 makes publications selectable.
     */
    private boolean isPublicationSelectable() {
        return newsstandHelper.getSelectionMode(this, newsstandType) == 1;
    }

    @Override
    public BillingSPService getBillingService() {
        return billingManager.getBillingService();
    }

    public HomeSessionController getSessionController() {
        return sessionController;
    }

    /**
     * The size is read on each pass, so a listener added during dispatch is also called in the
     * same pass.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < activityResultListeners.size(); i++) {
            activityResultListeners.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * hideLoadingOverlay, hideLoading and hideLoadingOnResume all lead to the same
     * hideLoadingState.
     */
    public void hideLoadingOverlay() {
        hideLoadingState();
    }

    public void enqueueMessage(String message) {
        messageQueue.enqueue(message);
    }

    /**
     * Marks the second readiness gate and re-checks.
     */
    public void onPublicationsLoaded() {
        publicationsLoaded = true;
        checkHomeReady();
    }

    public void setPublicationSettings(Boolean flag) {
        AppHolder.setPublicationSettings(flag);
    }

    public void closeScreen() {
        finishScreen();
    }

    @Override
    public void onFirstStartupCompleted() {
        Logger.log("first startup completed");
        pageLoader.onFirstStartup(this);
    }

    public void hideLoading() {
        hideLoadingState();
    }

    /**
     * Marks the selection as shown only for collapsed types, then rebuilds the menu, since whether
     * the selection is showing affects shouldShowTypeMenu.
     */
    public void onPublicationSelectionClosed() {
        if (isCollapsedSelection()) {
            savePublicationSelectionShowed(Boolean.TRUE);
        }
        supportInvalidateOptionsMenu();
    }

    public void hideLoadingOnResume() {
        hideLoadingState();
    }

    public void refreshHome() {
        homeAdapter.refresh();
    }

    /**
     * The shown flag is saved even when no adapter exists yet to open the selection.
     */
    public void showPublicationSelection() {
        savePublicationSelectionShowed(Boolean.TRUE);
        if (homeAdapter != null) {
            homeAdapter.showPublicationSelection();
        }
    }

    public AppConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    /**
     * A listener equal to one already present is ignored, so it is never called twice for one
     * result.
     */
    @Override
    public void addListener(ActivityResultListener listener) {
        if (activityResultListeners.contains(listener)) {
            return;
        }
        activityResultListeners.add(listener);
    }

    public MessageQueue getMessageQueue() {
        return messageQueue;
    }

    /**
     * Falls back to the first configured feed when no header feed is pending.
     */
    public int getCurrentFeedIndex() {
        int index = headerFeedIndex;
        return index == -1 ? getFirstFeedIndex() : index;
    }

    public void setHeaderFeedUrl(String url) {
        headerFeedUrl = url;
    }

    public SlidingTabLayout getHomeSlidingTabLayout() {
        return homeSlidingTabLayout;
    }

    /**
     * Stores the list reference as given.
     */
    public void setSelectedPublications(List publications) {
        selectedPublications = publications;
    }

    public void setHomeAdapter(HomePagerAdapter adapter) {
        homeAdapter = adapter;
    }

    public HomeViewPager getHomeViewPager() {
        return homeViewPager;
    }

    public void setSelectionController(SelectionController controller) {
        this.selectionController = controller;
    }

    public ItemBinder getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Sets the default logo and sets up the toolbar, passing false for types 7 and 8. When billing
     * is on, a remote logo value replaces the default through an observer tied to the toolbar.
     * After the menu is rebuilt, keepMenu false clears it again if the tab layout's pager is on a
     * non-newsstand page; showHeaderFeed passes false, and updateToolbarForPage passes true only
     * for newsstand pages.
     */
    public void loadHeaderLogo(Boolean keepMenu) {
        Uri uri = getHeaderLogoUri();
        menuController.setLogo(uri);
        int type = newsstandType;
        menuController.setupToolbar(null, this, type != 7 && type != 8);
        if (appConfiguration.isBillingEnabled()) {
            remoteConfig.observe(R.string.key_header_logo, new RemoteValueObserver(newsstandToolbar) {
                @Override
                public void onValue(Object value) {
                    // The remote value is turned into text and parsed as a Uri as it stands.
                    Uri logoUri = Uri.parse(value.toString());
                    PPNativeHomeActivity.this.menuController.setLogo(logoUri);
                }
            });
        }
        supportInvalidateOptionsMenu();
        // The page is read from the tab layout's own pager, while getPageType takes its adapter
        // from homeViewPager.
        if (!keepMenu && homeSlidingTabLayout.getViewPager() != null
                && getPageType(homeSlidingTabLayout.getViewPager().getCurrentItem()) != PageType.NEWSSTAND) {
            menuController.clearMenu();
        }
    }

    public List getPublicationsIds() {
        return publicationIds;
    }

    /**
     * Newsstand pages get the logo and full menu; every other page type gets an empty menu.
     */
    public void updateToolbarForPage(int position) {
        if (getPageType(position) == PageType.NEWSSTAND) {
            loadHeaderLogo(Boolean.TRUE);
        } else {
            menuController.clearMenu();
        }
    }

    public HomePagerAdapter getHomeAdapter() {
        return homeAdapter;
    }

    public void setPendingFeedUrl(String url) {
        headerFeedUrl = url;
    }

    /**
     * Looks the view up on each call instead of using the bound nativeHomeSelectionBar field.
     */
    public NativeHomeSelectionBar getSelectionBar() {
        return findViewById(R.id.items_selection_bar);
    }

    /**
     * Acted on only at the next checkHomeReady, and only together with a non-empty
     * setPendingSelection.
     */
    public void setPendingPageIndex(int index) {
        pendingPageIndex = index;
    }

    /**
     * Removes only the first equal listener.
     */
    @Override
    public void removeListener(ActivityResultListener listener) {
        int index = activityResultListeners.indexOf(listener);
        if (index >= 0) {
            activityResultListeners.remove(index);
        }
    }

    public ContentLoader getContentLoader() {
        return contentLoader;
    }

    public void setPendingSelection(int[] selection) {
        pendingSelection = selection;
    }

    /**
     * Example: the first call with a full-width type resets the shown flag to false, so the next
     * detail update opens the selection. Later calls, or a first call with a non-full-width type,
     * leave the flag as it is.
     */
    public void setNewsstandType(int type) {
        // The shown flag is reset only when no type has been set before.
        if (newsstandType == 0 && newsstandHelper.isFullWidth(type)) {
            savePublicationSelectionShowed(Boolean.FALSE);
        }
        newsstandType = type;
    }

    public String getHeaderFeedUrl() {
        return headerFeedUrl;
    }

    /**
     * Billing sees the result first, then the base class, then each registered listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingManager.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * The menu controller gets the first chance at back; without a controller the default back
     * behavior runs.
     */
    @Override
    public void onBackPressed() {
        if (menuController != null ? !menuController.handleBackPressed() : true) {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: views are bound right after setContentView so that setSwipeIgnoreView gets a
     * real view, and broadcastManager exists before onResume registers receivers.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.native_home_activity);
        ButterKnife.bind(this);
        ActivityConfigurator.configure(this);
        startService(new Intent(this, SocialService.class));
        setSwipeIgnoreView(swipeIgnoreArea);
        setupServices();
        lockPhoneOrientation();
        initBroadcastManager();
        menuController.init(this, this);
        handleIntent(getIntent());
        PPUtilities.setupWindow(this);
        startupPresenter.attach(this);
        // Re-armed on every creation, so updateDetailReceiver replays the saved publication at
        // most once per creation.
        saveSelectedShouldShow(Boolean.TRUE);
        if (appConfiguration.getOnboarding() != null && appConfiguration.getOnboarding().isEnabled()
                && !appConfiguration.isOnboardingShown()) {
            navigator.openOnboarding(this);
        }
        if (appConfiguration.hasStartupPage()) {
            navigator.openStartupPage(this);
        }
        // Onboarding and the startup page are opened before the views initialize and data loading
        // starts.
        initViews();
        // Tab bar mode is fixed here and never changes; onPause, onResume, onDestroy and the
        // readiness hook all branch on it.
        tabBarMode = appConfiguration.getUiMode() == UiConfig.Mode.TABBAR;
        if (tabBarMode) {
            tabBarPresenter.attach(this);
            tabBarPresenter.resume(this);
            tabBarPresenter.setItemsToMenu();
        }
        analytics.trackScreen("newsstand", "", "edicola");
    }

    /**
     * Releases what onCreate and the setters created. newsstandType returns to 0 only when billing
     * is on and the activity is finishing, and the message queue is cleared only when finishing.
     */
    @Override
    protected void onDestroy() {
        pageLoader.destroy();
        menuController.destroy();
        billingManager.release();
        startupTask.stop();
        if (tabBarMode) {
            tabBarPresenter.destroy();
        }
        if (appConfiguration.isBillingEnabled() && isFinishing()) {
            newsstandType = 0;
        }
        if (selectionController != null) {
            selectionController.destroy();
        }
        if (homeAdapter != null) {
            homeAdapter.destroy();
        }
        if (messageQueue != null && isFinishing()) {
            messageQueue.clear();
        }
        super.onDestroy();
    }

    /**
     * archive_options is forwarded to the attached archive fragment, or returns false when none is
     * attached. Unknown ids go to the adapter's template listeners, and the click counts as
     * handled when there is no adapter.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (item.getItemId()) {
            case R.id.archive_options: {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("archive.fragment");
                if (fragment != null) {
                    return ((ArchiveFragment) fragment).onMenuItemClick(item);
                }
                return false;
            }
            case R.id.native_home_activity_menu_archive:
                showArchivePage();
                return true;
            case R.id.native_home_activity_menu_archive_on_top:
                openArchiveOnTop();
                return true;
            case R.id.native_home_activity_menu_publication:
                showPublicationSelection();
                return true;
            case R.id.native_home_activity_menu_search:
                navigator.openSearch(this);
                return true;
            default: {
                if (homeAdapter != null) {
                    return newsstandHelper.onTemplateMenuItemSelected(itemId, homeAdapter.getTemplateListeners());
                }
                return true;
            }
        }
    }

    /**
     * setIntent is not called, so getIntent still returns the launch intent that restoreState and
     * menuController.restoreState read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Unregisters all seven receivers, including ones that may already have removed themselves or
     * been removed by hideLoadingState; LocalBroadcastManager ignores receivers it does not hold.
     */
    @Override
    public void onPause() {
        pageLoader.pause();
        if (tabBarMode) {
            tabBarPresenter.onPause();
        }
        if (playbackController != null) {
            playbackController.pause();
        }
        super.onPause();
        AppHolder.onActivityPaused(this);
        pageTracker.onPause();
        broadcastManager.unregisterReceiver(updateDetailReceiver);
        broadcastManager.unregisterReceiver(openWebContentReceiver);
        broadcastManager.unregisterReceiver(loadingErrorReceiver);
        broadcastManager.unregisterReceiver(appWentOnlineReceiver);
        broadcastManager.unregisterReceiver(showProgressReceiver);
        broadcastManager.unregisterReceiver(hideProgressReceiver);
        broadcastManager.unregisterReceiver(publicationSelectedReceiver);
    }

    /**
     * pageLoader.load runs before connectivity is checked, so it is started even when offline.
     * Saved state is restored from the intent extras before the receivers are registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageLoader.load(this);
        if (tabBarMode) {
            tabBarPresenter.resume(this);
        }
        restoreState(getIntent().getExtras());
        menuController.restoreState(getIntent().getExtras());
        AppHolder.onActivityResumed(this);
        broadcastManager.registerReceiver(openWebContentReceiver, new IntentFilter("PPNativeHomeActivity.openWebContent"));
        broadcastManager.registerReceiver(appWentOnlineReceiver, new IntentFilter("PPNativeHomeActivity.appwentonline"));
        broadcastManager.registerReceiver(updateDetailReceiver, new IntentFilter("IssueDetailsFragment.updateDetailInfo"));
        broadcastManager.registerReceiver(showProgressReceiver, new IntentFilter("PPNativeHomeActivity.showProgress"));
        broadcastManager.registerReceiver(hideProgressReceiver, new IntentFilter("PPNativeHomeActivity.hideProgress"));
        broadcastManager.registerReceiver(publicationSelectedReceiver, new IntentFilter("PublicationSelectionFragment.publicationSelectedAction"));
        // The error receiver is registered only while the loading layout is still in the view
        // tree.
        if (loadingLayout.getParent() != null) {
            broadcastManager.registerReceiver(loadingErrorReceiver, new IntentFilter("SPApplication.loadingError"));
        }
        // When offline, a StartupFailedEvent is posted, the offline screen opens and playback is
        // told it is offline; otherwise playback is told it is online.
        if (!new ConnectivityChecker().isOnline(this)) {
            eventBus.post(new StartupFailedEvent());
            navigator.showOffline(this);
            playbackController.onOffline();
        } else {
            playbackController.onOnline();
        }
        pageTracker.onResume();
    }

    /**
     * Copies the saved bundle into the intent extras, since restoreState in onResume reads state
     * from there and not from the onCreate bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("PPNativeHomeActivity.selected.data", new HomeSelectedData(this));
        menuController.saveState(bundle);
        getIntent().putExtras(bundle);
    }

    /**
     * Falls back to the pending index, or -1 when none is pending, while the pager is null.
     */
    public int getCurrentPageIndex() {
        return homeViewPager != null ? homeViewPager.getCurrentItem() : pendingPageIndex;
    }

    /**
     * Stored as JSON through Gson and read back by readSavedPublication when updateDetailReceiver
     * replays the selection.
     */
    public void savePublication(PublicationModel model) {
        SharedPreferences.Editor editor = getSharedPreferences("PPNativeHomeActivity_PrefKey", Context.MODE_PRIVATE).edit();
        editor.putString("pub_selected_model", new Gson().toJson(model));
        editor.apply();
    }

    /**
     * The page loader is told before the readiness check, so it sees content-ready even if the
     * home becomes ready in the same call.
     */
    @Override
    public void onContentReady() {
        contentReady = true;
        pageLoader.onContentReady();
        checkHomeReady();
    }

    /**
     * Null while no selection controller has been set.
     */
    public int[] getCurrentSelection() {
        return selectionController == null ? null : selectionController.getSelection();
    }

    public void setContentMode(HomeContract.HomeContentMode mode) {
        contentMode = mode;
    }

    public int getNewsstandType() {
        return newsstandType;
    }

    /**
     * Besides the framework path, this class calls it directly after mode, selection and
     * back-stack changes. An empty list clears the toolbar menu; otherwise items are set with
     * false for types 7 and 8, matching loadHeaderLogo.
     */
    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
        List<MenuItem> list = buildMenuItems();
        if (list.isEmpty()) {
            menuController.clearMenu();
        } else {
            int type = newsstandType;
            menuController.setMenuItems(list, type != 7 && type != 8);
        }
    }

    public IssueLayoutHelper getNewsstandHelper() {
        return newsstandHelper;
    }

    /**
     * Posted to the main thread so that layout params change on the UI thread whichever thread
     * calls this.
     */
    @Override
    public void disableSwipeArea() {
        AppHolder.runOnMainThread(() -> hideSwipeArea());
    }

    public HomeContract.HomeContentMode getContentMode() {
        return contentMode;
    }

    /**
     * The logo is set with keepMenu false before the index is recorded. If the gates are not yet
     * all open, the index waits in headerFeedIndex until checkHomeReady can open it.
     */
    public void showHeaderFeed(int index) {
        loadHeaderLogo(Boolean.FALSE);
        headerFeedIndex = index;
        Logger.log("PPNativeHomeActivity.showHeaderFeed(" + index + ")");
        checkHomeReady();
    }

    @Override
    public void onContentModeChanged(HomeContract.HomeContentMode mode) {
        contentMode = mode;
        supportInvalidateOptionsMenu();
    }

    /**
     * The error receiver is removed first so a late error cannot cover the loaded content; swipe
     * is then re-enabled and the hide request opens the last readiness gate.
     */
    public void hideLoadingState() {
        broadcastManager.unregisterReceiver(loadingErrorReceiver);
        enableSwipeArea();
        setLoadingVisibility(View.GONE);
    }

    /**
     * Sets loadingHidden to false when the spinner changes to visible, so checkHomeReady will not
     * finish until the next hide request; a homeReady already true stays true.
     */
    public void showLoadingState() {
        setLoadingVisibility(View.VISIBLE);
    }

    @Override
    public void onSetupCompleted() {
        super.onSetupCompleted();
        setupCompleted = true;
        checkHomeReady();
    }

    /**
     * Routes the base class's initialize hook into initViews; loadInitialData's null check stops
     * the data from loading twice.
     */
    @Override
    protected void onInitialize(Bundle bundle) {
        initViews();
    }

    @Override
    public void enableSwipeArea() {
        AppHolder.runOnMainThread(() -> showSwipeArea());
    }

    @Override
    protected void onPostInitialize(Bundle bundle) {}

    /** The first time the home is ready: the tab bar opens its first tab, and the in-app rating shows when due. */
    private void onHomeReadyForTabsAndRating() {
        // Returning while state is saved leaves ratingAsked false, so a later readiness check
        // tries again rather than showing a dialog the fragment manager would reject.
        if (ratingAsked || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ratingAsked = true;
        if (tabBarMode) {
            tabBarPresenter.onReady();
        }
        if (appConfiguration.shouldShowInAppRatingDialog()) {
            // The dialog is shown only when the configuration says it is due, under a fixed tag.
            new InAppRatingDialog().show(getSupportFragmentManager(), "InAppRatingDialog");
        }
    }
}
