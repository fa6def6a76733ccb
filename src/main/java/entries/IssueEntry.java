package entries;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** One issue of a publication's list as the API describes it, with its variants. */
public class IssueEntry extends JsonModel {
    public String getId() {
        return getStringForKey("id");
    }

    public String getName() {
        return getStringForKey("title");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getCoverUrl() {
        return getStringForKey("coverUrl");
    }

    public String getDate() {
        return getStringForKey("date");
    }

    public String getVariantGroup() {
        return getStringForKey("variantGroup");
    }

    /**
     * A new list on every call, so changing it leaves the JSON untouched.
     */
    public List<IssueVariant> getVariants() {
        List<IssueVariant> variants = new ArrayList<>();
        JSONArray array = data.optJSONArray("variants");
        // A missing "variants" array gives an empty list rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element is handed over as its JSON text to a new IssueVariant.
            variants.add((IssueVariant) new IssueVariant().setData(array.optString(i)));
        }
        return variants;
    }
}
