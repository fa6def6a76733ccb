package app.presentation;

import ag.a_2;

import app.config3.AppConfiguration;

import navigation.IssueTarget;

import repository.PublicationRepository;

/**
 * Provider that builds a new BottomTabBarPresenter on every get().
 */
public final class BottomTabBarPresenterFactory implements a_2<BottomTabBarPresenter> {
    private final a_2<AppConfiguration> activityProvider;

    private final a_2<IssueTarget> analyticsProvider;

    private final a_2<PublicationRepository> menuProvider;

    /**
     * Field names do not match their types; the arguments go in by position to the presenter
     * constructor.
     */
    public BottomTabBarPresenterFactory(a_2<AppConfiguration> activityProvider, a_2<IssueTarget> analyticsProvider, a_2<PublicationRepository> menuProvider) {
        this.activityProvider = activityProvider;
        this.analyticsProvider = analyticsProvider;
        this.menuProvider = menuProvider;
    }

    public static BottomTabBarPresenterFactory create(a_2<AppConfiguration> activityProvider, a_2<IssueTarget> analyticsProvider, a_2<PublicationRepository> menuProvider) {
        return new BottomTabBarPresenterFactory(activityProvider, analyticsProvider, menuProvider);
    }

    @Override
    public BottomTabBarPresenter get() {
        return new BottomTabBarPresenter(activityProvider.get(), analyticsProvider.get(), menuProvider.get());
    }
}
