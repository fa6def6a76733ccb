/*
 * The target class lives in another package, so the fields these setters assign must be public for
 * the code to compile. Each setter only stores its argument: passing null stores null, and a
 * second call replaces the earlier value. The fragment sees a dependency only once its setter has
 * run.
 */
package app.archive;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;
import storage.Repository;
import app.presentation.Tracker;
import app.presentation2.IssueLayoutHelper;

import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.reader.util.Preferences;

import settings.SettingsStore;

import helpers.SettingsHelper;

/**
 * Static setters that assign each dependency straight into a MyIssuesFragment field.
 */
public abstract class MyIssuesInjector {
    public static void injectConfiguration(MyIssuesFragment fragment, AppConfiguration config) {
        fragment.configuration = config;
    }

    public static void injectPreferences(MyIssuesFragment fragment, Preferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectItemBinder(MyIssuesFragment fragment, ItemBinder itemBinder) {
        fragment.itemBinder = itemBinder;
    }

    public static void injectTracker(MyIssuesFragment fragment, Tracker tracker) {
        fragment.tracker = tracker;
    }

    public static void injectRepository(MyIssuesFragment fragment, Repository repository) {
        fragment.repository = repository;
    }

    /**
     * The settings store and the settings helper go into two separate fields, settingsStore and
     * settingsHelper.
     */
    public static void injectSettingsStore(MyIssuesFragment fragment, SettingsStore settingsStore) {
        fragment.settingsStore = settingsStore;
    }

    public static void injectSettings(MyIssuesFragment fragment, SettingsHelper settings) {
        fragment.settingsHelper = settings;
    }

    public static void injectLayoutHelper(MyIssuesFragment fragment, IssueLayoutHelper layoutHelper) {
        fragment.layoutHelper = layoutHelper;
    }
}
