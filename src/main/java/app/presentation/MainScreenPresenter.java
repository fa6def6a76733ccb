package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;
import app.issues.ContextLoader;
import navigation.IssueTarget;
import resources.ResourceProvider;
import settings.SettingsStore;

/** The main screen's presenter: holds the main screen's collaborators (nothing in the app drives it yet). */
public class MainScreenPresenter implements Presenter {
    /**
     * No lifecycle method is overridden here, so resume, pause and destroy run the interface's
     * empty defaults.
     */
    public MainScreenPresenter(ContextLoader loader, IssueTarget navigator, AppConfiguration configuration, ItemBinder itemBinder,
                               AppSettings settings, SettingsStore store, SearchListener searchListener,
                               ResourceProvider resources, ReaderSettings readerSettings) {
    }
}
