/*
 * Stand-in for the reader library's PPArchivedIssue (outside code that cannot be had here): an issue stored
 * on the device, with the version (update date) that was stored.
 */
package com.ralsavia.reader.model;

import android.os.Parcel;

import com.ralsavia.reader.model.issue.PPIssue;

public class PPArchivedIssue extends PPIssue {
    public PPArchivedIssue() {
    }

    protected PPArchivedIssue(Parcel in) {
        super(in);
    }

    public static final Creator<PPArchivedIssue> CREATOR = new Creator<PPArchivedIssue>() {
        public PPArchivedIssue createFromParcel(Parcel in) { return new PPArchivedIssue(in); }

        public PPArchivedIssue[] newArray(int size) { return new PPArchivedIssue[size]; }
    };
}
