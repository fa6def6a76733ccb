/*
 * Writes a Refresher and an AppConfiguration straight into a presenter's fields; each call
 * overwrites any earlier value.
 */
package app.presentation;

import app.config3.AppConfiguration;

import app.issues.Refresher;

/**
 * Sets InAppRatingFeedbackPresenter fields after construction.
 */
public abstract class PresenterInjector {
    public static void injectSendFeedbackUseCase(InAppRatingFeedbackPresenter instance, Refresher sendFeedbackUseCase) {
        instance.sendFeedbackUseCase = sendFeedbackUseCase;
    }

    public static void injectConfiguration(InAppRatingFeedbackPresenter instance, AppConfiguration configuration) {
        instance.configuration = configuration;
    }
}
