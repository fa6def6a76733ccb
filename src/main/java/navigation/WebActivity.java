/*
 * Shows the page from the "url" extra in a full-screen WebView, titled with the "title" extra.
 */
package navigation;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** A web page (extra "url") under its title (extra "title"). */
public class WebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        // With a WebViewClient set, links followed on the page load inside this WebView instead of
        // leaving the app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
        setContentView(web);
    }
}
