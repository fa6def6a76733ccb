/*
 * Runs a toolbar's menu and logo for a fragment activity. init stores the activity and click
 * listener, and setup then finds the toolbar and attaches the listener. Methods that need the
 * toolbar do nothing until setup or setupToolbar supplies one. A logo is shown from the assets, or
 * downloaded in the background and applied on the main thread. The logo is saved to and restored
 * from a Bundle.
 */
package app.support;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.util.PPUtilities;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import cache.DataCache;
import it.hearst.cosmopolitan.R;
import threading.BackgroundExecutor;

/**
 * The home's toolbar menu: its logo and its action items (clicks go to the listener given to init).
 */
public class MenuController {
    /** A menu entry's request; it hands its result to the listener. */
    public interface RequestCallback {
        /**
         * Implementers run the request and deliver its result through the given listener.
         */
        void execute(JsonResultListener listener);
    }

    /**
     * This is the Bundle key under which saveState writes the logo Uri as a string and
     * restoreState reads it back.
     */
    private static final String LOGO_KEY = "MenuController.logo";
    private final BackgroundExecutor executor = new BackgroundExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private Toolbar.OnMenuItemClickListener listener;
    private Toolbar toolbar;
    private Uri logo;
    private boolean showLogo = true;

    public void init(FragmentActivity activity, Toolbar.OnMenuItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setup() {
        // init must run first, because activity is dereferenced here.
        toolbar = activity.findViewById(R.id.native_home_activity_toolbar_newsstand_level);
        toolbar.setOnMenuItemClickListener(listener);
    }

    public void refresh(FragmentActivity activity) {
        activity.supportInvalidateOptionsMenu();
    }

    /** A null toolbar means the one found by setup; showLogo false hides the logo. */
    public void setupToolbar(Toolbar toolbar, FragmentActivity activity, boolean showLogo) {
        if (toolbar != null) {
            this.toolbar = toolbar;
        }
        this.showLogo = showLogo;
        // Reapplies the logo under the new flag, so passing false clears any logo already shown.
        showLogo();
    }

    /** A logo without a scheme is an asset name; any other is downloaded. */
    public void setLogo(Uri uri) {
        logo = uri;
        // A null Uri clears the toolbar's logo.
        showLogo();
    }

    public void setMenuItems(List<MenuItem> items, boolean asActions) {
        if (toolbar == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        menu.clear();
        for (MenuItem item : items) {
            // Only the id, title and icon are copied into the new entries. With asActions true
            // they show in the bar when there is room; with false they stay in the overflow.
            menu.add(Menu.NONE, item.getItemId(), Menu.NONE, item.getTitle()).setIcon(item.getIcon())
                    .setShowAsAction(asActions ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    public void clearMenu() {
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    /** Back first closes an expanded action view of the toolbar. */
    public boolean handleBackPressed() {
        if (toolbar != null && toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    public void restoreState(Bundle state) {
        // A null state, or one with no saved logo, leaves the current logo unchanged.
        if (state != null && state.getString(LOGO_KEY) != null) {
            setLogo(Uri.parse(state.getString(LOGO_KEY)));
        }
    }

    public void saveState(Bundle state) {
        if (logo != null) {
            state.putString(LOGO_KEY, logo.toString());
        }
    }

    public void destroy() {
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(null);
        }
        toolbar = null;
        activity = null;
        listener = null;
    }

    private void showLogo() {
        // With no toolbar, no logo, or the logo hidden, any logo already on the toolbar is
        // removed.
        if (toolbar == null || logo == null || !showLogo) {
            if (toolbar != null) {
                toolbar.setLogo(null);
            }
            return;
        }
        Uri uri = logo;
        // Only the asset branch scales to this height; a downloaded logo is applied at its decoded
        // size.
        int height = PPUtilities.dpToPx(activity, 32);
        // A Uri with no scheme, such as logo_home, is read as an asset name and loaded right away.
        // Because the DataCache is new on each call, its caching lasts only for this lookup.
        if (uri.getScheme() == null) {
            toolbar.setLogo(new DataCache(activity.getResources(), activity.getAssets()).getDrawable(uri.toString(), height));
            return;
        }
        executor.execute(() -> {
            Drawable drawable = null;
            // Any failure to open or decode leaves drawable null, and a null drawable is never
            // applied.
            try (InputStream in = new URL(uri.toString()).openStream()) {
                drawable = Drawable.createFromStream(in, uri.getLastPathSegment());
            } catch (Exception e) {
                logging.Logger.warn("MenuController: logo not loaded: " + e.getMessage());
            }
            // This is an effectively final copy, so the posted lambda can capture it.
            Drawable loaded = drawable;
            // Shown only when this is still the logo asked for and the toolbar is still there.
            mainHandler.post(() -> {
                if (uri.equals(logo) && toolbar != null && loaded != null) {
                    toolbar.setLogo(loaded);
                }
            });
        });
    }
}
