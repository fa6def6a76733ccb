package app.config3;

import android.content.Context;

import com.ralsavia.reader.util.BaseConfiguration;
import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Builds the items of a configuration section from its "items" list. */
final class ItemFactory {
    private ItemFactory() {
    }

    /** The enabled items of the section (an item is enabled unless it says "enabled": false). */
    static List create(BaseConfiguration root) {
        List<FeedItem> items = list(root, "items", FeedItem::new);
        // An item without an "enabled" key stays in the list; only an explicit false removes it.
        items.removeIf(item -> !item.getDataAsJsonObject().optBoolean("enabled", true));
        return items;
    }

    /** As create, with each title that names a string resource ("@string/name") read from the resources. */
    static List createWithContext(Context context, AppConfiguration configuration, BaseConfiguration root) {
        List<FeedItem> items = create(root);
        for (FeedItem item : items) {
            String title = item.getStringForKey("title");
            // The resource name is what follows the eight characters of "@string/", so
            // "@string/home" looks up "home". Id 0 means no match, and the title stays as it was.
            int id = title == null || !title.startsWith("@string/") ? 0
                    : context.getResources().getIdentifier(title.substring(8), "string", context.getPackageName());
            try {
                if (id != 0)
                    item.put("title", context.getString(id));
            } catch (JSONException ignored) {
            }
        }
        return items;
    }

    static <T extends JsonModel> ArrayList<T> list(JsonModel root, String key, Supplier<T> kind) {
        ArrayList<T> items = new ArrayList<>();
        JSONArray array = root.getDataAsJsonObject().optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++)
            items.add((T) kind.get().setData(array.optString(i)));
        return items;
    }
}
