package mappers;

import com.ralsavia.reader.model.issue.PPPage;
import com.ralsavia.reader.util.PPUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import issuefile.IssueFileRequest;
import logging.Logger;

/**
 * Maps a stored issue file to the pages it lists; an unreadable file maps to null.
 */
public class IssueListMapper {
    public List map(IssueFileRequest request) {
        try {
            // A file without "pages" gives an empty list; an unreadable or non-JSON file gives
            // null.
            JSONArray pages = new JSONObject(PPUtilities.readFile(request.getFile().getPath())).optJSONArray("pages");
            List<PPPage> result = new ArrayList<>();
            for (int i = 0; pages != null && i < pages.length(); i++) {
                // Each page is handed over as its JSON text to a new PPPage.
                result.add((PPPage) new PPPage().setData(pages.getJSONObject(i).toString()));
            }
            return result;
        } catch (UncheckedIOException | JSONException e) {
            Logger.error("Issue file not read: " + e.getMessage());
            return null;
        }
    }
}
