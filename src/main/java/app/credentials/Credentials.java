/*
 * An IssueEntry whose JSON data is built from five strings instead of parsed from the API.
 */
package app.credentials;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import entries.IssueEntry;

/** The issue entry a bookmark row stands for. */
public class Credentials extends IssueEntry {
    /**
     * The name is stored under "title" and the others under their own keys. The inherited data
     * field is replaced after the implicit IssueEntry constructor has run, so whatever that
     * constructor put there is dropped.
     */
    public Credentials(String id, String name, String publicationId, String coverUrl, String date) {
        Map<String, String> values = new HashMap<>();
        values.put("id", id);
        values.put("title", name);
        values.put("publicationId", publicationId);
        values.put("coverUrl", coverUrl);
        values.put("date", date);
        data = new JSONObject(values);
    }
}
