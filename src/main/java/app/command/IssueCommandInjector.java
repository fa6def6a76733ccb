/*
 * Static setters for IssueCommand's four package-private dependencies; each is read on some path
 * of execute() or of the load callback.
 */
package app.command;

import app.issues.IssuesFetcher;
import navigation.IssueTarget;
import repository.IssueRepository;
import settings.SettingsStore;

public abstract class IssueCommandInjector {

    public static void injectRepository(IssueCommand command, IssueRepository issueRepository) {
        command.issueRepository = issueRepository;
    }

    public static void injectIssuesFetcher(IssueCommand command, IssuesFetcher issuesFetcher) {
        command.issuesFetcher = issuesFetcher;
    }

    public static void injectNavigator(IssueCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    /**
     * Supplies the stored transactions that openIssueModel checks before deciding whether an issue
     * counts as purchased.
     */
    public static void injectSettings(IssueCommand command, SettingsStore settings) {
        command.settingsStore = settings;
    }
}
