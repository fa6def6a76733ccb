/*
 * Stand-in for the reader library's UrlUtilities (outside code that cannot be had here). Only the members
 * the app calls.
 */
package com.ralsavia.reader.util;

import android.net.Uri;

public final class UrlUtilities {
    private UrlUtilities() {
    }

    /** Percent-encodes what a URL may not hold as it is (spaces, quotes, ...), keeping its structure. */
    public static String encode(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }
}
