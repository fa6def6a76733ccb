package app.command;

import androidx.fragment.app.FragmentActivity;

import app.config3.AppConfiguration;
import app.config3.FeedItem;
import navigation.IssueTarget;
import app.support.AppInjector;

import java.util.List;

/**
 * Shows the configured web content item (the "webContents" section's items) whose id equals segment 1.
 */
public class OpenWebContentCommand extends BaseCommand {

    IssueTarget navigator;
    AppConfiguration webContents;

    OpenWebContentCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        // Injected in the constructor, so both fields are set before execute().
        AppInjector.injectOpenWebContent(this);
    }

    @Override
    public void execute() {

        // Segment 0 is the command word, segment 1 the content id.
        List segments = getArguments();
        for (Object content : webContents.getWebContents()) {
            FeedItem item = (FeedItem) content;
            // The first matching id wins; an unknown id opens nothing.
            if (segments.size() > 1 && segments.get(1).equals(item.getStringForKey("id"))) {
                // Opens the item's "url" entry.
                navigator.openWebContent(activity, item.getStringForKey("url"));
                return;
            }
        }
    }
}
