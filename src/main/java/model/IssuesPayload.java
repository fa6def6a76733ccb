/*
 * Wraps a publication's issue list, reading the "issues" array afresh through issues() on every
 * call and treating a missing array as empty. Single issues come out as an IssueSnapshot by
 * position or as an IssueEntry by id.
 */
package model;

import com.ralsavia.reader.util.JsonModel;

import entries.IssueEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/** A publication's issues as the API returns them. */
public class IssuesPayload extends JsonModel {
    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public int getIssueCount() {
        return issues().length();
    }

    public IssueSnapshot getIssue(int index) {
        return (IssueSnapshot) new IssueSnapshot().setData(issues().optJSONObject(index).toString());
    }

    /** The issue with this id, or null. */
    public IssueEntry findIssue(String issueId) {
        // Scans in order, so with duplicate ids the first match wins; with no match the result is
        // null.
        for (int i = 0; i < issues().length(); i++) {
            JSONObject issue = issues().optJSONObject(i);
            if (issue.optString("id").equals(issueId)) {
                return (IssueEntry) new IssueEntry().setData(issue.toString());
            }
        }
        return null;
    }

    private JSONArray issues() {
        JSONArray issues = data.optJSONArray("issues");
        return issues == null ? new JSONArray() : issues;
    }
}
