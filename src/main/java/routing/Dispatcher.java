package routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a message or a web page to the system: the activity starts the matching Intent. */
public class Dispatcher {
    private final Context context;

    public Dispatcher(Context context) {
        this.context = context;
    }

    /** An e-mail to the recipient (none when null) with the subject and text, through the system chooser. */
    public void sendMessage(String to, String subject, String text) {
        // The type message/rfc822 limits the chooser to apps that handle e-mail.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        if (to != null) {
            // EXTRA_EMAIL takes an array of addresses, even for a single one.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        }
        start(Intent.createChooser(intent, subject));
    }

    public void openUrl(String url) {
        // Uri.parse does not check the url; with no app able to view it, startActivity throws.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void start(Intent intent) {
        // Starting an activity from a context that is not an Activity requires a new task, or the
        // system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
