/*
 * Static setters that fill fields on two command types: three fields on SearchServiceCommand and
 * the navigator on SearchCommand.
 */
package app.command;

import app.config3.AppConfiguration;
import navigation.IssueTarget;
import presentation.SearchNavigator;
import app.network.RalsaviaService;

/**
 * Sets the three services on a SearchServiceCommand.
 * The navigator is required by SearchCommand.execute().
 */
public abstract class SearchCommandInjector {

    public static void injectService(SearchServiceCommand command, RalsaviaService service) {
        command.service = service;
    }

    public static void injectSettings(SearchServiceCommand command, AppConfiguration settings) {
        command.settings = settings;
    }

    /**
     * ClearChannelCommand extends SearchServiceCommand, so this setter also accepts it.
     */
    public static void injectSearchNavigator(SearchServiceCommand command, SearchNavigator searchNavigator) {
        command.searchNavigator = searchNavigator;
    }

    /**
     * The only setter here for SearchCommand itself.
     */
    public static void injectNavigator(SearchCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
