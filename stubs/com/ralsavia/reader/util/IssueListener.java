/* Stand-in for the reader library's IssueListener (outside code that cannot be had here): the reader's side
 * of an update check, which saves a found update. */
package com.ralsavia.reader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.reader.model.issue.PPIssue;

public interface IssueListener {
    void save(String key, String label, SharedPreferences refused, PPIssue update);

    Context getContext();
}
