package issuefile;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.reader.model.issue.PPIssue;

import storage.IssueCallbackAdapter;

/**
 * The reader's current issue: its publication id, issue id and, when known, the issue itself as JSON.
 */
public class AppSettings {
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        // A preferences file of its own, so these keys cannot clash with other settings.
        prefs = context.getSharedPreferences("issuefile.AppSettings", Context.MODE_PRIVATE);
    }

    public void storeSettings(String publicationId, String issueId, String issueJson) {
        // apply writes to disk in the background; reads in this process see the values at once.
        prefs.edit().putString("publicationId", publicationId).putString("issueId", issueId)
                .putString("issue", issueJson).apply();
    }

    public String getPublicationId() {
        return prefs.getString("publicationId", null);
    }

    public String getIssueId() {
        return prefs.getString("issueId", null);
    }

    /** Loads the current issue; without a stored publication id there is none, and that is an error. */
    public void loadIssue(IssueCallbackAdapter callback) {
        String publicationId = getPublicationId();
        if (publicationId == null) {
            callback.onError(new IllegalStateException("No current issue"));
            return;
        }
        PPIssue issue = new PPIssue();
        // The stored JSON comes first and the ids are put over it, so the stored ids win when the
        // JSON is missing or disagrees.
        issue.setData(prefs.getString("issue", null));
        issue.put("publicationId", publicationId);
        issue.put("id", getIssueId());
        callback.onSuccess(issue);
    }
}
