package app.archive;

import app.config3.AppConfiguration;

/** Presents an issue's details under the app configuration. */
public class DetailsPresenter {
    /**
     * Package-private and never set here; null until assigned from outside.
     */
    AppConfiguration configuration;
}
