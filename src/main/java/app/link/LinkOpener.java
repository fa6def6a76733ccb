/*
 * Handles the links.LinkHandler contract by parsing the string into a RalsaviaLink, building its
 * command and executing it at once.
 */
package app.link;

import androidx.fragment.app.FragmentActivity;

import java.net.URISyntaxException;

import links.LinkHandler;

public class LinkOpener implements LinkHandler {

    @Override
    public boolean openLink(FragmentActivity activity, String link) {
        boolean success;
        try {
            RalsaviaLink.create(activity, link).open().execute();
            success = true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }
}
