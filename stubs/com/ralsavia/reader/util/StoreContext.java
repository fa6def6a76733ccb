/*
 * Stand-in for the reader library's StoreContext (outside code that cannot be had here): where the reader
 * keeps downloaded issue files. Only the members the app calls.
 */
package com.ralsavia.reader.util;

import android.net.Uri;

import java.io.File;

public class StoreContext {
    private final File dir;

    public StoreContext(File dir) {
        this.dir = dir;
    }

    /** The local file the reader stores a download from this address in. */
    public String locate(String url) {
        return new File(dir, Uri.parse(url).getLastPathSegment()).getPath();
    }
}
