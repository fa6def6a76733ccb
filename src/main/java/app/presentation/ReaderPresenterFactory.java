package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import ag.a_2;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import routing.Dispatcher;

import navigation.IssueTarget;

import subscription.presenter.SubscriptionPresenter;

/**
 * Provider for ReaderPresenter: four dependencies go through the constructor, the other four are
 * set on fields afterwards.
 */
public final class ReaderPresenterFactory implements a_2<ReaderPresenter> {
    private final a_2<AppConfiguration> dataProvider;

    private final a_2<ItemBinder> repositoryProvider;

    private final a_2<Dispatcher> trackerProvider;

    private final a_2<IssueTarget> sessionProvider;

    private final a_2<ReaderSettings> settingsProvider;

    private final a_2<ReaderNavigator> readerProvider;

    private final a_2<SubscriptionPresenter> pagerProvider;

    private final a_2<ProductBundlesLoader> dialogProvider;

    /**
     * Field names do not match their types; they are assigned by position only.
     */
    public ReaderPresenterFactory(a_2<AppConfiguration> dataProvider, a_2<ItemBinder> repositoryProvider, a_2<Dispatcher> trackerProvider, a_2<IssueTarget> sessionProvider, a_2<ReaderSettings> settingsProvider, a_2<ReaderNavigator> readerProvider, a_2<SubscriptionPresenter> pagerProvider, a_2<ProductBundlesLoader> dialogProvider) {
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.readerProvider = readerProvider;
        this.pagerProvider = pagerProvider;
        this.dialogProvider = dialogProvider;
    }

    public static ReaderPresenterFactory create(a_2<AppConfiguration> dataProvider, a_2<ItemBinder> repositoryProvider, a_2<Dispatcher> trackerProvider, a_2<IssueTarget> sessionProvider, a_2<ReaderSettings> settingsProvider, a_2<ReaderNavigator> readerProvider, a_2<SubscriptionPresenter> pagerProvider, a_2<ProductBundlesLoader> dialogProvider) {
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
