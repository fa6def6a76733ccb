/*
 * Builds an IssueUpdateChecker by passing the seven collaborators straight to its constructor in
 * the same order.
 */
package app.support;

import app.config3.AppConfiguration;
import content.ContentSource;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import javax.inject.Provider;
import settings.SettingsStore;
import app.store.DataStore;

import com.ralsavia.reader.util.StoreContext;

/**
 * Abstract and implementing the raw javax.inject Provider type, so it is not instantiated itself,
 * and callers build checkers through the static create method.
 */
public abstract class IssueUpdateCheckerFactory implements Provider {

    public static IssueUpdateChecker create(ContentSource contentSource,
                                           BackgroundExecutor workerExecutor,
                                           MainThreadExecutor scheduler,
                                           AppConfiguration configuration,
                                           DataStore dataStore,
                                           StoreContext context,
                                           SettingsStore settings) {
        return new IssueUpdateChecker(contentSource,
                workerExecutor, scheduler, configuration,
                dataStore, context, settings);
    }

}
