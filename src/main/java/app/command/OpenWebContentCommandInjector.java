package app.command;

import app.config3.AppConfiguration;
import navigation.IssueTarget;

/**
 * Both the web contents and the navigator must be set before execute().
 */
public abstract class OpenWebContentCommandInjector {

    /**
     * Overwrites any value already set; execute() reads getWebContents() from it.
     */
    public static void injectWebContents(OpenWebContentCommand command, AppConfiguration webContents) {
        command.webContents = webContents;
    }

    /**
     * Overwrites any navigator already set; null clears it.
     */
    public static void injectNavigator(OpenWebContentCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }
}
