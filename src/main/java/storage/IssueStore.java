package storage;

import android.content.Context;

import org.json.JSONArray;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import entries.IssueEntry;
import entries.IssueList;
import logging.Logger;
import reader.ui.AppHolder;

/**
 * The issues kept on the device: the list in files/issue_list.json and each issue's file in
 * files/issues/&lt;id&gt;.json (see Repository). Nothing is written while no activity is in front.
 */
public class IssueStore {
    public void removeEntry(IssueEntry entry) {
        Context context = AppHolder.getContext();
        if (context != null) new File(context.getFilesDir(), "issues/" + entry.getId() + ".json").delete();
    }

    public void saveList(IssueList list) {
        Context context = AppHolder.getContext();
        if (context == null) return;
        JSONArray array = new JSONArray();
        for (IssueEntry entry : list) array.put(entry.getDataAsJsonObject());
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "issue_list.json"))) {
            out.write(array.toString());
        } catch (IOException e) {
            Logger.error("IssueStore - cannot save the issue list: " + e.getMessage());
        }
    }
}
