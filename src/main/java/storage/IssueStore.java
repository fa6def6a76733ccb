/*
 * Loads the stored issue list into the shared AppHolder list at start, then keeps it current from
 * download broadcasts. load clears the shared list and refills it from issue_list.json. It then
 * registers a receiver that drops any entry with the same id, appends the new one and calls
 * saveList. saveList and removeEntry take their context from AppHolder, so they do nothing while
 * no activity is resumed.
 */
package storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.util.PPUtilities;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import entries.IssueEntry;
import entries.IssueList;
import logging.Logger;
import reader.ui.AppHolder;

/**
 * The issues kept on the device: the list in files/issue_list.json and each issue's file in
 * files/issues/&lt;id&gt;.json (see Repository). Nothing is written while no activity is in front.
 */
public class IssueStore {
    /**
     * At start: the stored list becomes the app's list (AppHolder), and each issue downloaded from then on
     * ("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED") is added to it, in place of an older copy, and stored.
     */
    public void load(Context context) {
        IssueList list = AppHolder.getInstance().getIssueList();
        // Because the list is cleared first, a repeated call does not keep entries read earlier,
        // but each call registers one more receiver.
        list.clear();
        File file = new File(context.getFilesDir(), "issue_list.json");
        if (file.isFile()) {
            try {
                // A read or parse failure is only logged, and load still goes on to register the
                // receiver.
                JSONArray array = new JSONArray(PPUtilities.readFile(file.getPath()));
                for (int i = 0; i < array.length(); i++) list.add((IssueEntry) new IssueEntry().setData(array.optString(i)));
            } catch (JSONException | UncheckedIOException e) {
                Logger.error("IssueStore - cannot read the issue list: " + e.getMessage());
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                PPArchivedIssue issue = intent.getParcelableExtra("PPArchivedIssue.intent.key");
                // Broadcasts without the issue extra are ignored.
                if (issue == null) return;
                IssueEntry entry = (IssueEntry) new IssueEntry().setData(issue.toString());
                try {
                    // When the issue's JSON has no name, the entry takes the issue's title as its
                    // name.
                    if (!entry.hasKey("name")) entry.put("name", issue.getTitle());
                } catch (JSONException ignored) {
                }
                // Older entries with the new entry's id are removed so that it takes their place.
                // An entry whose id is null never matches, so it is only appended.
                for (IssueEntry old : list) if (old.getId() != null && old.getId().equals(entry.getId())) list.remove(old);
                list.add(entry);
                // The whole list is rewritten on each download.
                saveList(list);
            }
        }, new IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));
    }

    public void removeEntry(IssueEntry entry) {
        Context context = AppHolder.getContext();
        // Only the issue's own file is deleted. The entry stays in the list and in issue_list.json
        // until saveList runs with a list that lacks it.
        if (context != null) new File(context.getFilesDir(), "issues/" + entry.getId() + ".json").delete();
    }

    public void saveList(IssueList list) {
        Context context = AppHolder.getContext();
        if (context == null) return;
        JSONArray array = new JSONArray();
        for (IssueEntry entry : list) array.put(entry.getDataAsJsonObject());
        // FileWriter truncates the file, so the new array replaces what was stored, and
        // try-with-resources closes the writer even when the write fails.
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "issue_list.json"))) {
            out.write(array.toString());
        } catch (IOException e) {
            Logger.error("IssueStore - cannot save the issue list: " + e.getMessage());
        }
    }
}
