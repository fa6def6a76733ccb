/*
 * Fills a list of BundleInfo from the items array of a JSON string: setData lets the base class
 * parse the string, then walks the array entry by entry.
 */
package app.config2;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BundleList extends JsonModel {

    /**
     * Each setData call adds to this same list, so calling it twice on one instance gives both
     * sets of entries.
     */
    private List bundles = new ArrayList();

    public List getBundles() {
        return bundles;
    }

    private void parseBundles(JSONArray data) {
        for (int i=0; i<data.length(); i++) {
            try {
                // Each entry is read as a string and parsed into its own BundleInfo; an entry that
                // makes getString throw is skipped, so the list can be shorter than the array.
                bundles.add(new BundleInfo().setData(data.getString(i)));
            } catch (JSONException ex) {
            }
        }
    }

    @Override
    public BundleList setData(String data) {
        BundleList list = (BundleList) super.setData(data);
        // The items value must be a JSONArray for the cast and the loop to work.
        parseBundles( (JSONArray) list.getObjectForKey("items"));
        return list;
    }

}
