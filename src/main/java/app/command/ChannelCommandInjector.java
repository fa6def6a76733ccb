package app.command;

import app.issues.IssueDownloadLoader;
import navigation.IssueTarget;
import presentation.SearchNavigator;

/**
 * Field setters used by AppInjector; all three fields must be set before execute().
 */
public abstract class ChannelCommandInjector {

    public static void injectChannelLoader(ChannelCommand command, IssueDownloadLoader channelLoader) {
        command.channelLoader = channelLoader;
    }

    public static void injectTracker(ChannelCommand command, IssueTarget channelService) {
        command.channelService = channelService;
    }

    public static void injectSearchNavigator(ChannelCommand command, SearchNavigator searchNavigator) {
        command.searchNavigator = searchNavigator;
    }
}
