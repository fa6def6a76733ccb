/*
 * Reads the bundle's JSON: its feed id, its session count, and its "issues" and "publications"
 * arrays turned into IssueEntry and Publication objects. The publication ids come from the parsed
 * publications, and both filters reuse them. Every list is built fresh on each call, and array()
 * makes a missing array count as empty.
 */
package model;

import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.reader.util.JsonModel;

import entries.IssueEntry;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The app's content bundle: its feed, its publications and their issues, and the number of sessions. The
 * archive and the bookmarks are filtered by the bundle's publication ids.
 */
public class IssueBundle extends JsonModel {
    public String getFeedId() {
        return getStringForKey("feedId");
    }

    public int getSessionCount() {
        // optInt gives 0 when "sessionCount" is absent or is not a number.
        return data.optInt("sessionCount");
    }

    public ArrayList<IssueEntry> getIssueList() {
        ArrayList<IssueEntry> list = new ArrayList<>();
        for (int i = 0; i < array("issues").length(); i++) {
            list.add((IssueEntry) new IssueEntry().setData(array("issues").optString(i)));
        }
        return list;
    }

    public ArrayList<Publication> getPublications() {
        ArrayList<Publication> list = new ArrayList<>();
        for (int i = 0; i < array("publications").length(); i++) {
            list.add((Publication) new Publication().setData(array("publications").optString(i)));
        }
        return list;
    }

    public int getPublicationCount() {
        return array("publications").length();
    }

    public ArrayList<String> getPublicationIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (Publication publication : getPublications()) {
            ids.add(publication.getId());
        }
        return ids;
    }

    /**
     * A new list comes back on each call, so a caller may change it without touching the bundle or
     * the bookmark filter.
     */
    public ArrayList<String> getArchiveFilter() {
        return getPublicationIds();
    }

    public ArrayList<String> getBookmarkFilter() {
        return getPublicationIds();
    }

    private JSONArray array(String key) {
        JSONArray array = data.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}
