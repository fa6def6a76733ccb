/*
 * Stand-in for the reader library's ColorUtils (outside code that cannot be had here): colour and drawable
 * look-ups. Only the members the app calls.
 */
package com.ralsavia.reader.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static ColorFilter getColorFilter(Context context, int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** The drawable tinted with the theme's accent colour. */
    public static Drawable getTintedDrawable(Context context, int drawableRes) {
        Drawable drawable = getDrawable(context, drawableRes).mutate();
        android.content.res.TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        drawable.setColorFilter(new PorterDuffColorFilter(a.getColor(0, Color.BLACK), PorterDuff.Mode.SRC_IN));
        a.recycle();
        return drawable;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
