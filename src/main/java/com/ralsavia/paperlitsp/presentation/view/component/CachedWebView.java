/*
 * A WebView subclass whose XML constructor forwards context and attributes unchanged to WebView.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CachedWebView extends WebView {

    public CachedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
