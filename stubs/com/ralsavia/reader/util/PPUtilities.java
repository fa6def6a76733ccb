/*
 * Stand-in for the reader library's PPUtilities (outside code that cannot be had here): small static helpers.
 * Only the members the app calls.
 */
package com.ralsavia.reader.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PPUtilities {
    private static final String API_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    private PPUtilities() {
    }

    public static boolean isFeatureEnabledQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void setupWindow(Activity activity) {
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void hideKeyboard(Context context, ViewGroup view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /** Parses an API date ("yyyy-MM-dd'T'HH:mm:ss", or its date part alone); null when it is neither. */
    public static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        for (String pattern : new String[]{API_DATE, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /** When a transaction runs out: its purchase date plus its product's duration in days. */
    public static Date getExpiry(com.ralsavia.paperlitcore.domain.PurchasedTransaction transaction) {
        return addDays(transaction.getPurchaseDate(), transaction.getProduct().getDurationDays());
    }

    public static int getColorOrDefault(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException | NullPointerException e) {
            return fallback;
        }
    }

    public static String readStreamToString(InputStream in, String charset) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        }
    }

    /** Unchecked: ApiResponse.parseFile reads with it undeclared. */
    public static String readFile(String path) {
        try {
            return readStreamToString(new FileInputStream(path), "UTF-8");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
