/*
 * Drives a bottom navigation bar from the inherited menu item list. setItemsToMenu() builds up to
 * five tabs whose ids are their list indexes, and onNavigationItemSelected() maps a tapped id back
 * to its MenuItemData, then acts on its tag through the navigator or through URL handling. The bar
 * stays hidden until the device has been online once. That fact is stored in the activity's
 * preferences, so later starts show the bar even when offline. attach() registers a connectivity
 * receiver only while offline, and resume() must run before the other tab bar calls because it
 * looks up the view they use.
 */
package app.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ralsavia.paperlitsp.presentation.view.activity.HostActivity;

import com.ralsavia.reader.util.ConnectivityChecker;

import app.config3.AppConfiguration;

import images.ImageLoader;

import logging.Logger;

import model.IssueBundle;

import it.hearst.cosmopolitan.R;

import java.util.ArrayList;

import navigation.IssueTarget;

import repository.PublicationRepository;

public class BottomTabBarPresenter extends MetadataContract implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * BottomNavigationView accepts at most five items, so menu entries past the fifth are never
     * added as tabs.
     */
    protected final int maxTabs = 5;
    protected final String webContentTag = "webContent";
    protected final String magazineTag = "magazine";
    private final BroadcastReceiver connectivityReceiver;
    private BottomNavigationView tabBar;
    /**
     * Id of the tab that was selected when pause() ran; -1 means none was saved. Because tab ids
     * are list indexes, the value selects the same position after setItemsToMenu() rebuilds the
     * menu.
     */
    private int selectedTabId = -1;
    private PublicationRepository publicationRepository;
    /**
     * Set by the first onReady() call that finds the bar, so the first tab's action runs at most
     * once per presenter.
     */
    private boolean initialized = false;

    public BottomTabBarPresenter(AppConfiguration configuration, IssueTarget navigator, PublicationRepository publicationRepository){
        super(configuration, navigator);

        // Shows the tab bar as soon as connectivity comes back
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_NO_CONNECTIVITY defaults to false when it is absent, so a broadcast
                // without it is treated as connected.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                if(!noConnectivity){

                    // The receiver removes itself on the first connected broadcast. A later
                    // destroy() then meets an unregistered receiver, which is why destroy()
                    // catches IllegalArgumentException.
                    activity.unregisterReceiver(this);
                    onPause();

                    showTabBarIfNeeded(context);
                }
            }
        };
        this.publicationRepository = publicationRepository;
    }

    private static void setMenuIcon(MenuItem item, BitmapDrawable icon){
        item.setIcon(icon);
    }

    /**
     * runOnUiThread makes the menu change on the main thread, whichever thread ImageLoader
     * delivers the drawable on.
     */
    private void setMenuIconOnUi(MenuItem item, BitmapDrawable icon){
        postMenuIcon(item,icon);
    }

    /**
     * Reads the flag written by markTabBarShown(); it stays false until the bar has been shown
     * once.
     */
    private boolean isTabBarShown(){
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        return preferences.getBoolean("prefs.bottombar.alreadyshowed", false);
    }

    /**
     * Returns false only for an item without a tag, or when handleUrl() returns false. Every known
     * tag counts as handled, including a webContent tab that has no URL. Example: a webContent URL
     * containing openwebcontent reaches handleUrl() with that word changed to
     * openwebcontentfromtabbar.
     */
    private boolean handleTabSelected(MenuItemData item){
        boolean handled = false;
        IssueBundle issueBundle = publicationRepository.getIssueBundle();

        String tag = item.getTag();

        Logger.debug("SPTabBarMenuPresenter.onNavigationItemSelected() - tag=" + tag);

        if (tag == null)
            return handled;

        handled = true;
        String url = item.getUrl();

        switch (tag) {
            case "menuaccount":
                navigator.openAccount(activity);
                break;

            case "archive":
                navigator.openArchive(activity, issueBundle.getArchiveFilter());
                break;

            case "profile":
                navigator.prepareNavigation(activity);
                navigator.openProfile();
                break;

            case "magazine":
                navigator.openMagazine(activity);
                break;

            case "home":
                navigator.openHome(activity);
                break;

            case "newsstand":
                navigator.openNewsstand(activity);
                break;

            case "webContent":
                if(url != null) {
                    handled = handleUrl(url.replace("openwebcontent", "openwebcontentfromtabbar"));
                }
                break;

            case "bookmarks":
                navigator.openBookmarks(activity, issueBundle.getBookmarkFilter());
                break;

            default:
                // Any other tag is treated as a link: its URL goes straight to handleUrl(), whose
                // result decides handled.
                handled = handleUrl(url);
                break;
        }

        return handled;
    }

    private void markTabBarShown(){
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putBoolean("prefs.bottombar.alreadyshowed", true);
        editor.apply();
    }

    private void postMenuIcon(MenuItem item, BitmapDrawable drawable) {
        activity.runOnUiThread(() -> setMenuIcon(item,drawable));
    }

    /**
     * tabBar must already be set by resume(). The bar shows when the device is online now or was
     * shown before, and the flag is written again each time, which lets a later offline start show
     * it.
     */
    private void showTabBarIfNeeded(Context context){
        if(tabBar.getVisibility() == View.VISIBLE){
            return;
        }

        ConnectivityChecker connectivityChecker = new ConnectivityChecker();

        if(connectivityChecker.isConnected(context) || isTabBarShown()){
            markTabBarShown();
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTabBar(){
        if(tabBar != null){
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean handleActivityBack(HostActivity activity) {
        return  false;
    }

    @Override
    public void hideSpinner(){

    }

    @Override
    protected boolean isMenuEmpty() {
        // Reports empty only once the bar exists; with no bar yet it returns false.
        return (tabBar != null && tabBar.getMenu().size() == 0);
    }

    @Override
    protected boolean isEmpty(ArrayList menuItems) {
        // An empty native menu counts as empty whatever the list holds. This call needs tabBar to
        // be set.
        if(tabBar.getMenu().size() == 0)
            return true;
        return super.isEmpty(menuItems);
    }

    @Override
    public void attach(HostActivity activity) {
        super.attach(activity);

        ConnectivityChecker connectivityChecker = new ConnectivityChecker();
        if (!connectivityChecker.isConnected(activity)) {
            try {
                activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setItemsToMenu() {
        // Clearing first lets repeated calls rebuild the menu instead of appending to it. Menu ids
        // are the list indexes 0 to 4, which onNavigationItemSelected() uses to find the
        // MenuItemData.
        Menu menu = tabBar.getMenu();
        menu.clear();

        for (int i = 0; i < menuItems.size() && i < maxTabs; i++) {
            MenuItemData item = menuItems.get(i);

            MenuItem menuItem = menu.add(Menu.NONE, i, Menu.NONE, item.getTitle());



            Integer iconResId = item.getIconResId();
            // A resource id is used when it is present and not -1. Otherwise the icon is fetched
            // from getIconUrl() and set later, so the tab can appear without an icon at first.
            if (iconResId != null && iconResId != -1) {
                menuItem.setIcon(iconResId);

            } else {
                String iconSrc = item.getIconUrl();

                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(iconSrc, drawable -> setMenuIconOnUi(menuItem,drawable));

            }
        }

        tabBar.setOnNavigationItemSelectedListener(this);

        // Restores the selection saved by pause(), if one was saved.
        if (selectedTabId != -1) {
            tabBar.setSelectedItemId(selectedTabId);
        }

        Logger.debug("SPTabBarMenuPresenter.setItemsToMenu() - selectedItemId=" + selectedTabId);
    }

    @Override
    public void onStart() {
        //NO OP
    }

    @Override
    public void onStop(){
        //NO OP
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as after an online attach() or a reconnect; that case is printed and ignored.
        try {
            if(activity != null){
                activity.unregisterReceiver(connectivityReceiver);
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

    }

    @Override
    public void attachToolbar(View toolbar){
      //No Op
    }

    @Override
    public void invalidateMenu(){
        //No op
    }

    @Override
    public void onLoading(){
        //No Op
    }

    @Override
    public void hideTabBar() {
        if(tabBar != null){
        tabBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getTabIconResId(String tag) {

        switch (tag){
            case "home":                return R.drawable.ic_home;
            case "newsstand":           return R.drawable.ic_magazine;
            case "archive":             return R.drawable.ic_archive;
            case "bookmarks":           return R.drawable.ic_bookmark_2;
            case "profile":             return R.drawable.ic_profile;
            case "ratethisapp":         return R.drawable.ic_feedback;
            default: return  super.getTabIconResId(tag);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = false;

        int itemId = item.getItemId();
        // The item id is the list index given in setItemsToMenu(), so menuItems must still be the
        // list that built the menu.
        MenuItemData menuItemData = menuItems.get(itemId);
        handled = handleTabSelected(menuItemData);
        return handled;
    }

    @Override
    public void pause() {
        if(tabBar != null){
            selectedTabId = tabBar.getSelectedItemId();
        }
        Logger.debug("SPTabBarMenuPresenter.pause()");
    }

    @Override
    public void onSaveState() {
       //No Op
    }

    @Override
    public int getTabTitleResId(String tag) {

        switch (tag){
            case "archive": return  R.string.archive_label;
            case "profile": return  R.string.sp_profile;
        }
        return  super.getTabTitleResId(tag);
    }

    @Override
    public void onReady() {
        if(tabBar != null && !initialized){
            initialized = true;
            if(menuItems != null && menuItems.size() > 0){
                handleTabSelected(menuItems.get(0));
            }
        }
    }

    @Override
    public boolean handleTouch(MotionEvent event){
        return false;
    }

    @Override
    public void openScreen(String url){

    }

    @Override
    public void onError() {
        //NO OP
    }

    @Override
    public void resume(Context context) {
        tabBar = activity.findViewById(R.id.bottom_navigation);
        showTabBarIfNeeded(context);
        Logger.debug("SPTabBarMenuPresenter.Onresume()");
    }
}
