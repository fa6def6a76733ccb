/*
 * Stand-in for the reader library's ConnectivityChecker (outside code that cannot be had here): plain GET and
 * POST of JSON over HTTP. Only the members the app calls.
 */
package com.ralsavia.reader.util;

import http.HttpSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import logging.Logger;

public class ConnectivityChecker {
    /** True when the device has a connected network. */
    public boolean isOnline(android.content.Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isConnected(android.content.Context context) {
        return isOnline(context);
    }

    /** The answer's body, or null when the server cannot be reached. */
    public String get(String url, HttpSession session) {
        return send(url, null, session);
    }

    public String post(String url, String body, HttpSession session) {
        return send(url, body, session);
    }

    private String send(String url, String body, HttpSession session) {
        try {
            HttpURLConnection connection = (session == null ? new HttpSession() : session).open(url);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            return in == null ? null : PPUtilities.readStreamToString(in, "UTF-8");
        } catch (IOException e) {
            Logger.warn("No answer from " + url + ": " + e.getMessage());
            return null;
        }
    }
}
