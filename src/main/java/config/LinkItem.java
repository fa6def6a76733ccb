package config;

import com.ralsavia.reader.util.JsonModel;

/** A link of the configuration (JSON keys id, title, url). */
public class LinkItem extends JsonModel {
    /**
     * Each getter reads its JSON key on every call; nothing is cached here.
     */
    public String getId() {
        return getStringForKey("id");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    public String getUrl() {
        return getStringForKey("url");
    }
}
