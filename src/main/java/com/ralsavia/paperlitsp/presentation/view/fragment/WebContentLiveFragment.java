/*
 * Carries its URL in the fragment arguments through newInstance, so the URL survives re-creation.
 * When the view is made, it builds a full-size WebView inside a white FrameLayout.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** A configured web content item: its page in a WebView, which the navigator places as a tab's screen. */
public class WebContentLiveFragment extends Fragment {
    private static final String URL = "WebContentLiveFragment.url";

    /**
     * Use this factory rather than the constructor, since onCreateView calls requireArguments,
     * which throws when no arguments were set.
     */
    public static WebContentLiveFragment newInstance(String url) {
        WebContentLiveFragment fragment = new WebContentLiveFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.WHITE);
        WebView webView = new WebView(requireContext());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString(URL));
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }
}
