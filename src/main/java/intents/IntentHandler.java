package intents;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.link.LinkOpener;

/**
 * Opens the ralsavia:// link a screen was started with. A link that arrives before the home is ready
 * waits for onHomeReady; later links open at once.
 */
public class IntentHandler {
    private final LinkOpener linkOpener = new LinkOpener();
    private String pendingLink;
    private boolean homeReady;

    public void handleIntent(FragmentActivity activity, Intent intent) {
        // A null intent, or one without data, is ignored.
        Uri data = intent == null ? null : intent.getData();
        if (data != null && "ralsavia".equals(data.getScheme())) {
            // Only the latest link is kept; one still pending is replaced.
            pendingLink = data.toString();
            // Each link is opened once, also when the same intent is handled again.
            intent.setData(null);
            if (homeReady) {
                onHomeReady(activity);
            }
        }
    }

    public void onHomeReady(FragmentActivity activity) {
        homeReady = true;
        if (pendingLink != null) {
            // Cleared before opening, so a nested handleIntent cannot open the same link twice.
            String link = pendingLink;
            pendingLink = null;
            linkOpener.openLink(activity, link);
        }
    }
}
