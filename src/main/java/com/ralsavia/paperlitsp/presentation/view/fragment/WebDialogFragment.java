/*
 * Takes a URL and two flags as fragment arguments through newInstance and reads them back in
 * onCreate and onCreateView. It builds the dialog's view in code: a full-size WebView with an
 * optional close button pinned top-end. Each dismissal, whether from the button, a cancel or a
 * dismiss() call elsewhere, sends a local broadcast after the base class has handled it.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A web page in a dialog. With the back button disabled it cannot be cancelled; with the close
 * button enabled a close button dismisses it. Its dismissal is broadcast as "WebDialogFragment.onDismiss".
 */
public class WebDialogFragment extends DialogFragment {
    private static final String URL = "WebDialogFragment.url";
    private static final String DISABLE_BACK = "WebDialogFragment.disableBackButton";
    private static final String CLOSE_ENABLED = "WebDialogFragment.closeButtonEnabled";

    /**
     * This is the only path that sets the arguments; a fragment made with the bare constructor
     * throws from requireArguments in onCreate.
     */
    public static WebDialogFragment newInstance(String url, boolean disableBackButton, boolean closeButtonEnabled) {
        WebDialogFragment fragment = new WebDialogFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putBoolean(DISABLE_BACK, disableBackButton);
        args.putBoolean(CLOSE_ENABLED, closeButtonEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false also blocks closing by a touch outside the dialog, not only by the back
        // key.
        setCancelable(!requireArguments().getBoolean(DISABLE_BACK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        WebView webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString(URL));
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (requireArguments().getBoolean(CLOSE_ENABLED)) {
            ImageButton close = new ImageButton(requireContext());
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(v -> dismiss());
            // Added after the WebView, so the FrameLayout draws it above the page, in the top-end
            // corner.
            root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses the fragment's context, so it relies on the fragment still being attached when the
        // dialog goes away.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("WebDialogFragment.onDismiss"));
    }
}
