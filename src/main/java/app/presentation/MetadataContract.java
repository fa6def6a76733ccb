package app.presentation;

import com.ralsavia.paperlitsp.presentation.view.activity.HostActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.config3.AppConfiguration;
import app.config3.MenuConfig;
import app.link.LinkOpener;
import navigation.IssueTarget;

/**
 * Base of the tab-bar presenters: the host activity, the navigator and the tab items that the
 * configuration's menu section lists ("items": title, url, tag, icon).
 */
public abstract class MetadataContract implements TabBarView {
    protected final AppConfiguration configuration;
    protected final IssueTarget navigator;
    protected HostActivity activity;
    protected ArrayList<MenuItemData> menuItems = new ArrayList<>();

    protected MetadataContract(AppConfiguration configuration, IssueTarget navigator) {
        this.configuration = configuration;
        this.navigator = navigator;
    }

    /** Keeps the activity and builds the items; a tag with its own title resource takes that title. */
    public void attach(HostActivity activity) {
        this.activity = activity;
        // A fresh list on each attach, so a second attach replaces the items instead of adding to
        // them.
        menuItems = new ArrayList<>();
        MenuConfig menu = configuration.getMenuConfig();
        // A missing menu section or items array gives no items, because the loop condition also
        // checks for a null array.
        JSONArray items = menu == null ? null : menu.getDataAsJsonObject().optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // The null fallback leaves tag null when it is absent, which skips both resource
            // lookups.
            String tag = item.optString("tag", null);
            int titleRes = tag == null ? 0 : getTabTitleResId(tag);
            String title = titleRes != 0 ? activity.getString(titleRes) : item.optString("title", null);
            menuItems.add(new MenuItemData(title, item.optString("url", null), tag, item.optString("icon", null),
                    tag == null ? -1 : getTabIconResId(tag), new ArrayList<>()));
        }
    }

    /** Opens an app link (ralsavia://...); false when there is none or it cannot be opened. */
    protected boolean handleUrl(String url) {
        // Short-circuits on null, so the opener is never asked to open a null url.
        return url != null && new LinkOpener().openLink(activity, url);
    }

    @Override
    public void onPause() {
        // Forwards to pause(), so a subclass puts its pause work there and it runs on onPause.
        pause();
    }

    protected boolean isEmpty(ArrayList items) {
        // Null counts as empty, so callers need no separate null check.
        return items == null || items.isEmpty();
    }

    protected abstract boolean isMenuEmpty();

    public abstract void setItemsToMenu();

    /** -1: no icon resource, the item's icon URL is loaded instead. */
    public int getTabIconResId(String tag) {
        return -1;
    }

    /** 0: no title resource, the configured title is used. */
    public int getTabTitleResId(String tag) {
        return 0;
    }
}
