/*
 * Stand-in for the reader library's PPWebView (outside code that cannot be had here): the library's web view.
 * Only what the app uses: it is a WebView.
 */
package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PPWebView extends WebView {
    public PPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
