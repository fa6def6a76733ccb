/* Stand-in for the reader library's UpdateListener (outside code that cannot be had here): an update check
 * the reader runs for the issue it shows. */
package com.ralsavia.reader.util;

import android.content.Context;

import com.ralsavia.reader.model.issue.PPIssue;

public interface UpdateListener {
    void start();

    void attach(IssueListener listener, PPIssue issue, Context context);

    void onIssueChanged(PPIssue issue);

    void dispose();
}
