/*
 * Declares injection entry points that each take one target object and fill its members, plus
 * dispatchEvent, which is the only method here that does not start with inject. A method's name
 * does not always match its parameter type: injectPaywallModel takes an
 * InAppRatingFeedbackPresenter and injectLinkHandler takes a MagazineFlowFragment. Callers must
 * therefore pick a method by the parameter type. DaggerAppComponent2 implements every method,
 * either by forwarding to an AppComponent2 method, by filling fields itself, or with an empty
 * body.
 */
package app.core;

import app.analytics.Analytics;
import app.archive.AccountModel;
import app.archive.BookmarksFragment;
import app.archive.MagazineFlowFragment;
import app.banner.BannerModel;
import app.cache.CacheEntry;
import app.command.ArchiveCommand;
import app.command.CacheCommand;
import app.command.CatalogCommand;
import app.command.ChannelCommand;
import app.command.CommandEvent;
import app.command.CoverCommand;
import app.command.DownloadAndReadCommand;
import app.command.DownloadQueueCommand;
import app.command.ExternalLinkCommand;
import app.command.IssueCommand;
import app.command.LocaleCommand;
import app.command.MediaCommand;
import app.command.NetworkCommand;
import app.command.NewsstandCommand;
import app.command.OfflineCommand;
import app.command.PreferencesCommand;
import app.command.ReadIssueCommand;
import app.command.RedeemCouponCommand;
import app.command.RefreshCommand;
import app.command.ReportCommand;
import app.command.SearchCommand;
import app.command.SearchFilterCommand;
import app.command.SearchServiceCommand;
import app.command.SessionCommand;
import app.command.SessionStateCommand;
import app.command.ShareIssuesCommand;
import app.command.ShowAboutCommand;
import app.command.ShowHelpCommand;
import app.command.ShowNotificationsCommand;
import app.command.ShowProfileCommand;
import app.command.ShowSettingsCommand;
import app.command.StreamCommand;
import app.feature.FeatureModel;
import app.inject.PlayerModel;
import app.media.AudioModel;
import app.media.DataModel;
import app.media.LoaderModel;
import app.overlay.GeoModel;
import app.overlay.MessageModel;
import app.overlay.NotificationModel;
import app.presentation.AccountActionsPresenter;
import app.presentation.InAppRatingFeedbackPresenter;
import app.presentation.PlaybackController;
import app.presentation.ProductBundlesLoader;
import app.presentation.PublicationModel;
import app.presentation.SyncModel;
import app.presentation.TransactionModel;
import app.presentation2.BillingController;
import app.purchase.PurchaseCallback;
import app.rating.RatingModel;
import app.search.SearchModel;
import app.status.StatusModel;
import app.support.BillingManager;
import app.support.TrackingModel;
import app.video.VideoModel;
import app.web.WebModel;
import com.ralsavia.paperlitsp.presentation.view.activity.ActivityPresenter;
import com.ralsavia.paperlitsp.presentation.view.activity.LaunchModel;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterHolder;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterItem;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.BarComponent;
import com.ralsavia.paperlitsp.presentation.view.component.ComponentPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.EditionPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.LayoutPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.OverlayPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.RequestModel;
import com.ralsavia.paperlitsp.presentation.view.component.SearchBar;
import com.ralsavia.paperlitsp.presentation.view.component.StoreModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabPresenter;
import com.ralsavia.paperlitsp.presentation.view.fragment.PlaylistFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ShareFragment;
import subscription.presenter.SubscriptionPresenter;

/**
 * The injection methods that AppInjector reaches under names of their own; where AppComponent2 has a method
 * for the same type, both do the same work.
 */
public interface BaseComponent {
    /**
     * DaggerAppComponent2 forwards this to injectInAppRatingFeedbackPresenter, which sets the
     * feedback refresher and the configuration.
     */
    void injectPaywallModel(InAppRatingFeedbackPresenter model);

    void injectActivityPresenter(ActivityPresenter model);

    /**
     * Forwards to injectAccountActionsPresenter, which sets the deletion, logout and session use
     * cases, the settings store, the application context, the resource provider and the
     * configuration.
     */
    void injectPurchaseModel(AccountActionsPresenter model);

    void injectTransactionModel(TransactionModel model);

    /**
     * Takes a ProductBundlesLoader; the implementation sets its data source through
     * injectProductBundlesLoader.
     */
    void injectIssueModel(ProductBundlesLoader model);

    void injectAdapterPresenter(AdapterPresenter model);

    void injectCacheEntry(CacheEntry entry);

    void injectPublicationModel(PublicationModel model);

    void injectAdapterHolder(AdapterHolder model);

    void injectPurchaseCallback(PurchaseCallback model);

    void injectDownloadModel(PlaybackController model);

    void injectAdapterItem(AdapterItem model);

    /**
     * Takes a BookmarksFragment and fills it through BookmarksFragmentInjector: a new Store and
     * Session, the shared theme binder and repository, a navigator and the layout helper.
     */
    void injectSettingsPresenter(BookmarksFragment model);

    void injectSyncModel(SyncModel model);

    void injectBarView(BarComponent.BarView model);

    /**
     * Takes a MagazineFlowFragment and assigns eight of its fields directly, from the API service
     * down to a new publication issue list presenter.
     */
    void injectLinkHandler(MagazineFlowFragment model);

    void injectStatusModel(StatusModel model);

    void injectComponentPresenter(ComponentPresenter model);

    void injectAccountModel(AccountModel model);

    void injectAnalytics(Analytics model);

    void injectAudioModel(AudioModel model);

    void injectFeatureModel(FeatureModel model);

    void injectDataModel(DataModel model);

    /**
     * Takes a BillingController and gives it the component's shared LocalBroadcastManager.
     */
    void injectAccessTokenModel(BillingController model);

    void injectOverlayPresenter(OverlayPresenter model);

    void injectLoaderModel(LoaderModel model);

    void injectBannerModel(BannerModel model);

    void injectSearchModel(SearchModel model);

    void injectRatingModel(RatingModel model);

    void injectPlayerModel(PlayerModel model);

    void injectCatalogModel(CatalogCommand model);

    /**
     * Takes a ReadIssueCommand; the implementation forwards to injectReadIssueCommand.
     */
    void injectInstanceModel(ReadIssueCommand model);

    void injectEditionPresenter(EditionPresenter model);

    /**
     * Takes a DownloadAndReadCommand; the implementation forwards to injectDownloadAndReadCommand.
     */
    void injectFeedModel(DownloadAndReadCommand model);

    void injectSearchBar(SearchBar model);

    /**
     * Takes a SearchCommand, which is given only a navigator through injectSearchCommand.
     */
    void injectReaderModel(SearchCommand model);

    /**
     * Sets the API service, the configuration and the shared search navigator. The command does
     * not get the navigator that injectSearchCommand sets.
     */
    void injectSearchService(SearchServiceCommand model);

    void injectTabPresenter(TabPresenter model);

    void injectCacheModel(CacheCommand model);

    /**
     * Takes a ShareIssuesCommand; the implementation forwards to injectShareIssuesCommand.
     */
    void injectCartModel(ShareIssuesCommand model);

    /**
     * Takes a ShowHelpCommand, which gets its navigator through injectShowHelpCommand.
     */
    void injectDownloadManager(ShowHelpCommand model);

    /**
     * Takes a ShowProfileCommand, which gets its navigator through injectShowProfileCommand.
     */
    void injectSubscriptionModel(ShowProfileCommand model);

    void injectTabModel(TabModel model);

    void injectNetworkModel(NetworkCommand model);

    void injectLayoutPresenter(LayoutPresenter model);

    void injectSessionModel(SessionCommand model);

    void injectPreferencesModel(PreferencesCommand model);

    void injectStoreModel(StoreModel model);

    void injectReportModel(ReportCommand model);

    void injectRequestModel(RequestModel model);

    void injectStreamModel(StreamCommand model);

    void injectCoverModel(CoverCommand model);

    /**
     * Takes a NewsstandCommand, which gets a navigator and the shared analytics dispatcher.
     */
    void injectBillingModel(NewsstandCommand model);

    /**
     * Takes a RefreshCommand, which gets its navigator through injectRefreshCommand.
     */
    void injectCollectionModel(RefreshCommand model);

    void injectShareModel(ShareFragment model);

    void injectSearchFilterModel(SearchFilterCommand model);

    void injectPlaylistModel(PlaylistFragment model);

    void injectMediaModel(MediaCommand model);

    /**
     * Takes a ShowAboutCommand, which gets its navigator through injectShowAboutCommand.
     */
    void injectHistoryModel(ShowAboutCommand model);

    /**
     * Takes a ShowSettingsCommand, which gets its navigator through injectShowSettingsCommand.
     */
    void injectAlertModel(ShowSettingsCommand model);

    /**
     * Takes a ShowNotificationsCommand, which gets its navigator through
     * injectShowNotificationsCommand.
     */
    void injectUserModel(ShowNotificationsCommand model);

    /**
     * Takes a ChannelCommand: channel loader, navigator and shared search navigator, through
     * injectChannelCommand.
     */
    void injectDeviceModel(ChannelCommand model);

    /**
     * Takes an IssueCommand: repository, fetcher, navigator and settings store, through
     * injectIssueCommand.
     */
    void injectFavoritesModel(IssueCommand model);

    /**
     * Takes an ExternalLinkCommand: the configuration as link service and a navigator.
     */
    void injectPagingModel(ExternalLinkCommand model);

    /**
     * Takes a RedeemCouponCommand, which gets a new BillingController as coupon service.
     */
    void injectSubscriptionStatus(RedeemCouponCommand model);

    void injectDownloadQueue(DownloadQueueCommand model);

    void injectArchiveModel(ArchiveCommand model);

    void injectOfflineModel(OfflineCommand model);

    void injectSessionState(SessionStateCommand model);

    void dispatchEvent(CommandEvent event);

    void injectLocaleModel(LocaleCommand model);

    void injectTrackingModel(TrackingModel model);

    /**
     * Takes a BillingManager; the implementation leaves it as passed in.
     */
    void injectImageModel(BillingManager model);

    void injectVideoModel(VideoModel model);

    void injectWebModel(WebModel model);

    void injectMessageModel(MessageModel model);

    void injectNotificationModel(NotificationModel model);

    void injectLaunchModel(LaunchModel model);

    void injectGeoModel(GeoModel model);

    /**
     * Sets five collaborators on the presenter: tracker, subscription state, price provider,
     * purchase manager and catalog.
     */
    void injectSubscriptionPresenter(SubscriptionPresenter presenter);
}
