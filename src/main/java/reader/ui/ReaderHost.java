/*
 * Central service contract for the reader: it holds the current issue and page, exposes license,
 * network, download, bookmark, store, thumbnail and statistics services, manages observers and
 * receives Activity lifecycle events. Several methods share their signatures with
 * android.content.Context, so callers reach resources, preferences and the package manager through
 * it.
 */
package reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import observer.ReaderObserver;
import core.BookmarkManager;
import core.StoreManager;
import thumbnails.ThumbnailProvider;
import download.DownloadTask;
import license.LicenseInfo;
import network.NetworkClient;
import options.ReaderOptions;
import stats.StatisticsTracker;

import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.ReaderSettings;

import java.util.List;

public interface ReaderHost {
    void releaseResources();
    
    Bitmap loadBitmap(String urlString);

    void setOptions(ReaderOptions options);
    
    boolean isInitialized();
    
    void reload();
    
    void clearCache();
    
    boolean isConnected();
    
    void setIssue(PPIssue issue);
    
    PPIssue getIssue();
    
    String getIssueKey();
    
    LicenseInfo getLicense();
    
    NetworkClient getNetwork();
    
    ReaderSettings getSettings();
    
    DownloadTask getDownloadManager();
    
    /**
     * Both lists are raw types, so the element type is left to the implementation.
     */
    DownloadTask createDownloadTask(List pages, List mobilePages);

    BookmarkManager getBookmarks();

    StoreManager getStore();

    ThumbnailProvider getThumbnails();

    StatisticsTracker getStatistics();
    
    boolean isFullscreen();
    
    void setCurrentPage(int currentPage);

    int getCurrentPage();

    int getOrientation();

    /**
     * Takes the issue plus three free-form strings describing the tracked event.
     */
    void trackEvent(PPIssue issue, String event, String label, String event2);
    
    void addObserver(ReaderObserver observer);
    
    void removeObserver(ReaderObserver observer);
    
    void sendMessage(String msg);

    void openUrl(String uri);

    DisplayMetrics getDisplayMetrics();

    void showDialog(Context context, int state);

    Resources getResources();

    PackageManager getPackageManager();

    Context getApplicationContext();

    Typeface getTypefaceByName(String name);

    Typeface getTypeface(int typeface);

    /**
     * Each lifecycle hook receives the Activity passing through that stage.
     */
    void onActivityCreate(Activity target);

    void onActivityResume(Activity target);

    void onActivityPause(Activity target);

    void onActivityStop(Activity target);

    void onActivityDestroy(Activity target);

    SharedPreferences getSharedPreferences(String name, int mode);
}
