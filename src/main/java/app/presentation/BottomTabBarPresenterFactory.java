/*
 * Builds a new BottomTabBarPresenter on each get(), taking the configuration, navigator and
 * publication repository from their providers at that moment.
 */
package app.presentation;

import javax.inject.Provider;

import app.config3.AppConfiguration;

import navigation.IssueTarget;

import repository.PublicationRepository;

public final class BottomTabBarPresenterFactory implements Provider<BottomTabBarPresenter> {
    private final Provider<AppConfiguration> configurationProvider;

    private final Provider<IssueTarget> navigatorProvider;

    private final Provider<PublicationRepository> publicationRepositoryProvider;

    /**
     * The arguments go in by position to the presenter constructor.
     */
    public BottomTabBarPresenterFactory(Provider<AppConfiguration> configurationProvider, Provider<IssueTarget> navigatorProvider, Provider<PublicationRepository> publicationRepositoryProvider) {
        this.configurationProvider = configurationProvider;
        this.navigatorProvider = navigatorProvider;
        this.publicationRepositoryProvider = publicationRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor. It only stores the providers, so nothing is resolved
     * until get().
     */
    public static BottomTabBarPresenterFactory create(Provider<AppConfiguration> configurationProvider, Provider<IssueTarget> navigatorProvider, Provider<PublicationRepository> publicationRepositoryProvider) {
        return new BottomTabBarPresenterFactory(configurationProvider, navigatorProvider, publicationRepositoryProvider);
    }

    @Override
    public BottomTabBarPresenter get() {
        // Each call resolves all three providers and returns a distinct presenter, so callers that
        // need one shared presenter must keep it themselves.
        return new BottomTabBarPresenter(configurationProvider.get(), navigatorProvider.get(), publicationRepositoryProvider.get());
    }
}
