package model;

import com.ralsavia.reader.util.JsonModel;

/** One issue's feed as the API returns it: its ids and its sections. */
public class IssueResponse extends JsonModel {
    public int getCount() {
        return data.optInt("count");
    }

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    /** Takes over the newer response's content. */
    public void update(IssueResponse newer) {
        // This replaces everything: keys that only the older response had are dropped, and both
        // then share one data object.
        data = newer.data;
    }
}
