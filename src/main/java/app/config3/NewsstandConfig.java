/*
 * Reads the newsstand section through BaseConfiguration lookups, one key per getter. It covers
 * identifiers, texts, URLs, region, session and state flags. It also builds a nested details
 * object, the "items" list through ItemFactory and a plain list of publication ids.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The newsstand section: its publications, texts and state. */
public class NewsstandConfig extends BaseConfiguration {
    public String getPrimaryId() { return getStringForKey("primaryId"); }

    public String getSecondaryId() { return getStringForKey("secondaryId"); }

    public String getTitle() { return getStringForKey("title"); }

    public String getLabel() { return getStringForKey("label"); }

    public String getDescription() { return getStringForKey("description"); }

    public String getVersion() { return getStringForKey("version"); }

    public String getTheme() { return getStringForKey("theme"); }

    public String getBaseUrl() { return getStringForKey("baseUrl"); }

    public String getEdition() { return getStringForKey("edition"); }

    /**
     * Unlike the other flags, this one is declared with the boxed Boolean type.
     */
    public Boolean isNewsstandEnabled() { return getBooleanForKey("enabled"); }

    public String getRegion() { return getStringForKey("region"); }

    public boolean isPremium() { return getBooleanForKey("premium"); }

    public boolean isOpen() { return getBooleanForKey("open"); }

    public boolean isAvailable() { return getBooleanForKey("available"); }

    public boolean isInitialized() { return getBooleanForKey("initialized"); }

    public String getSessionId() { return getStringForKey("sessionId"); }

    /**
     * Each call makes a new NewsstandDetails and hands it the "details" entry in string form
     * through setData.
     */
    public NewsstandDetails getDetails() { return (NewsstandDetails) new NewsstandDetails().setData(getStringForKey("details")); }

    /** Its items, the disabled ones too. */
    public List getAllItems() { return ItemFactory.list(this, "items", FeedItem::new); }

    public boolean isPublicationSelectionEnabled() { return getBooleanForKey("publicationSelection"); }

    /**
     * Copies "publicationIds" into a new list. A missing key or a value that is not an array gives
     * an empty list. optString turns each element to text, so a number 42 becomes "42".
     */
    public List<String> getPublicationIds() {
        List<String> ids = new ArrayList<>();
        JSONArray array = data.optJSONArray("publicationIds");
        for (int i = 0; array != null && i < array.length(); i++)
            ids.add(array.optString(i));
        return ids;
    }
}
