package app.command;

import androidx.fragment.app.FragmentActivity;

/**
 * Always opens links as plain web pages, skipping RalsaviaLink resolution and waitsForResult.
 */
public final class FallbackLinkCommand extends ExternalLinkCommand {

    public FallbackLinkCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
    }

    @Override
    protected void openLink(String title, String link) {
        navigator.openWebLink(activity, null, link, false);
    }
}
