/*
 * Stand-in for the reader library's UrlUtils (outside code that cannot be had here): URL clean-up before a
 * request. Only the members the app calls.
 */
package com.ralsavia.reader.util;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** Trims the URL and escapes the spaces in it. */
    public static String prepareUrl(String url) {
        return url.trim().replace(" ", "%20");
    }
}
