/*
 * Static setters that assign ChannelCommand's package-private collaborators from outside the
 * class; each call writes one field and replaces any earlier value.
 */
package app.command;

import app.issues.IssueDownloadLoader;
import navigation.IssueTarget;
import presentation.SearchNavigator;

/**
 * Field setters used by AppInjector; all three fields must be set before execute().
 */
public abstract class ChannelCommandInjector {

    /**
     * Supplies the loader that execute() asks to load channels.
     */
    public static void injectChannelLoader(ChannelCommand command, IssueDownloadLoader channelLoader) {
        command.channelLoader = channelLoader;
    }

    public static void injectNavigator(ChannelCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    public static void injectSearchNavigator(ChannelCommand command, SearchNavigator searchNavigator) {
        command.searchNavigator = searchNavigator;
    }
}
