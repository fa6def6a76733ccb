package app.presentation;

import javax.inject.Provider;

import app.config3.AppConfiguration;

import navigation.IssueTarget;

import repository.PublicationRepository;

/**
 * Provider that builds a new BottomTabBarPresenter on every get().
 */
public final class BottomTabBarPresenterFactory implements Provider<BottomTabBarPresenter> {
    private final Provider<AppConfiguration> activityProvider;

    private final Provider<IssueTarget> analyticsProvider;

    private final Provider<PublicationRepository> menuProvider;

    /**
     * Field names do not match their types; the arguments go in by position to the presenter
     * constructor.
     */
    public BottomTabBarPresenterFactory(Provider<AppConfiguration> activityProvider, Provider<IssueTarget> analyticsProvider, Provider<PublicationRepository> menuProvider) {
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
        this.menuProvider = menuProvider;
    }

    public static BottomTabBarPresenterFactory create(Provider<AppConfiguration> activityProvider, Provider<IssueTarget> analyticsProvider, Provider<PublicationRepository> menuProvider) {
        return new BottomTabBarPresenterFactory(activityProvider, analyticsProvider, menuProvider);
    }

    @Override
    public BottomTabBarPresenter get() {
        return new BottomTabBarPresenter(activityProvider.get(), analyticsProvider.get(), menuProvider.get());
    }
}
