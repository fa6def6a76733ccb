package model;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;

/** A page of items (sections, results) with the total the API knows of; pages merge into one. */
public class Document extends JsonModel {
    public JSONArray getItems() {
        JSONArray items = data.optJSONArray("items");
        return items == null ? new JSONArray() : items;
    }

    public void merge(Document page) {
        JSONArray items = getItems();
        for (int i = 0; i < page.getItems().length(); i++) {
            items.put(page.getItems().opt(i));
        }
        // This put is needed when this page had no "items": getItems then returned a new array
        // that is not yet stored in data.
        try {
            data.put("items", items);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
