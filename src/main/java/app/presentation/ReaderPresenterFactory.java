package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import javax.inject.Provider;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import routing.Dispatcher;

import navigation.IssueTarget;

import subscription.presenter.SubscriptionPresenter;

/**
 * Provider for ReaderPresenter: four dependencies go through the constructor, the other four are
 * set on fields afterwards.
 */
public final class ReaderPresenterFactory implements Provider<ReaderPresenter> {
    private final Provider<AppConfiguration> dataProvider;

    private final Provider<ItemBinder> repositoryProvider;

    private final Provider<Dispatcher> trackerProvider;

    private final Provider<IssueTarget> sessionProvider;

    private final Provider<ReaderSettings> settingsProvider;

    private final Provider<ReaderNavigator> readerProvider;

    private final Provider<SubscriptionPresenter> pagerProvider;

    private final Provider<ProductBundlesLoader> dialogProvider;

    /**
     * Field names do not match their types; they are assigned by position only.
     */
    public ReaderPresenterFactory(Provider<AppConfiguration> dataProvider, Provider<ItemBinder> repositoryProvider, Provider<Dispatcher> trackerProvider, Provider<IssueTarget> sessionProvider, Provider<ReaderSettings> settingsProvider, Provider<ReaderNavigator> readerProvider, Provider<SubscriptionPresenter> pagerProvider, Provider<ProductBundlesLoader> dialogProvider) {
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.readerProvider = readerProvider;
        this.pagerProvider = pagerProvider;
        this.dialogProvider = dialogProvider;
    }

    public static ReaderPresenterFactory create(Provider<AppConfiguration> dataProvider, Provider<ItemBinder> repositoryProvider, Provider<Dispatcher> trackerProvider, Provider<IssueTarget> sessionProvider, Provider<ReaderSettings> settingsProvider, Provider<ReaderNavigator> readerProvider, Provider<SubscriptionPresenter> pagerProvider, Provider<ProductBundlesLoader> dialogProvider) {
        return new ReaderPresenterFactory(dataProvider, repositoryProvider, trackerProvider, sessionProvider, settingsProvider, readerProvider, pagerProvider, dialogProvider);
    }

    @Override
    public ReaderPresenter get() {
        // The instance must exist before the field injections below, so these four values are not
        // available inside the constructor.
        ReaderPresenter instance = new ReaderPresenter(dataProvider.get(), repositoryProvider.get(), trackerProvider.get(), sessionProvider.get());
        ReaderPresenterInjector.injectSettings(instance, settingsProvider.get());
        ReaderPresenterInjector.injectNavigator(instance, readerProvider.get());
        // pagerProvider supplies the SubscriptionPresenter.
        ReaderPresenterInjector.injectSubscriptionPresenter(instance, pagerProvider.get());
        ReaderPresenterInjector.injectProductBundlesLoader(instance, dialogProvider.get());
        return instance;
    }
}
