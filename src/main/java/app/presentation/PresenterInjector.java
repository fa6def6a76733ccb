package app.presentation;

import app.config3.AppConfiguration;

import app.issues.Refresher;

/**
 * Sets InAppRatingFeedbackPresenter fields after construction; the method names do not match the
 * fields they set.
 */
public abstract class PresenterInjector {
    public static void injectSettings(InAppRatingFeedbackPresenter instance, Refresher sendFeedbackUseCase) {
        instance.sendFeedbackUseCase = sendFeedbackUseCase;
    }

    public static void injectRouter(InAppRatingFeedbackPresenter instance, AppConfiguration configuration) {
        instance.configuration = configuration;
    }
}
