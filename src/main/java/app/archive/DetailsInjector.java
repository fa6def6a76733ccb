/*
 * Static setter that stores the app configuration in DetailsPresenter's configuration field.
 */
package app.archive;

import app.config3.AppConfiguration;

public abstract class DetailsInjector {
    public static void injectPresenter(DetailsPresenter presenter, AppConfiguration config) {
        presenter.configuration = config;
    }
}
