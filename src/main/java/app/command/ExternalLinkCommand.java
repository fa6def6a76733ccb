/*
 * Opens a configured link chosen by id. execute() prepares navigation and, when the arguments have
 * at least two "/" segments, looks up the link item whose id equals segment 1 and opens its URL.
 * The URL is first executed as a RalsaviaLink; if that throws, it is opened as a web link instead.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import app.config3.AppConfiguration;
import config.LinkItem;
import app.link.RalsaviaLink;
import navigation.IssueTarget;
import app.support.AppInjector;

import java.util.List;

public class ExternalLinkCommand extends BaseCommand {

    /**
     * Passed only to openWebLink, in the fallback path of openLink.
     */
    public boolean waitsForResult = false;
    IssueTarget navigator;
    AppConfiguration linkService;

    ExternalLinkCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        AppInjector.injectExternalLinkCommand(this);
    }

    private String getLinkId() {
        return (String) getArguments().get(1);
    }

    private LinkItem findLinkItem() {

        List<LinkItem> linkItems = linkService.getLinkItems();

        LinkItem linkItem = null;
        for (int i = 0; i < linkItems.size(); i++) {
            LinkItem item = linkItems.get(i);
            String itemId = item.getId();
            // The first item with a matching id wins, and items with a null id are skipped.
            // Example: "LINK/about" matches an item whose id is "about".
            if (itemId != null && itemId.equals(getLinkId())) {
                linkItem = item;
                break;
            }
        }
        return linkItem;
    }

    private void openFoundLink() {

        LinkItem linkItem = findLinkItem();
        // An unknown id opens nothing and reports no error.
        if (linkItem != null)
            openLink(linkItem.getTitle(), linkItem.getUrl());
    }

    private boolean hasLinkId() {

        boolean retVal = false;

        // Any exception while reading arguments is treated as having no link id.
        try {
            List args = getArguments();
            retVal = args.size() > 1;
        } catch (Exception e) {
        }

        return retVal;
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);

        if (hasLinkId())
            openFoundLink();
    }

    protected void openLink(String title, String link) {

        // Try to resolve link with RalsaviaLink
        try {
            RalsaviaLink.create(activity, link).open().execute();
        } catch (Exception e) {
            // Link did not resolve, open it as a plain URL
            navigator.openWebLink(activity, title, link, waitsForResult);
        }
    }
}
