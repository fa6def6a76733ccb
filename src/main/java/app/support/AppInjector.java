/*
 * Gives the app one static entry point for dependency injection. setInjectionComponent stores an
 * AppComponent2 and also hands it to BaseInjector through bindComponent. Each inject method then
 * passes one object (an activity, fragment, view, presenter, model, command or other helper) to a
 * member of that stored component, which fills in its dependencies. dispatchEvent forwards a
 * CommandEvent to the same component. All of these share the single static component field, so
 * setInjectionComponent has to run before any inject call. dispatchEvent is the only forwarding
 * method that checks whether the field is still unset.
 */
package app.support;

import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.ActivityPresenter;
import com.ralsavia.paperlitsp.presentation.view.activity.LaunchModel;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterHolder;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterItem;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.BarComponent;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.ComponentPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.EditionPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.LayoutPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.OverlayPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.RequestModel;
import com.ralsavia.paperlitsp.presentation.view.component.SearchBar;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.StoreModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabPresenter;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPPickerDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.AdoptionDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CreditsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MainPublicationIssueSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.NewstandTabbedContainerFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.OnboardingFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PlaylistFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PurchaseRestoreFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPAppListFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPTableOfContentsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ShareFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebContentLiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathEndDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;

import com.ralsavia.reader.util.BaseInjector;

import app.di.AppComponent2;

import app.archive.AccountModel;
import app.archive.BookmarksFragment;
import app.archive.MagazineFlowFragment;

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
import app.command.OpenWebContentCommand;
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

import app.presentation.AccountActionsPresenter;
import app.presentation.InAppRatingFeedbackPresenter;
import app.presentation.PlaybackController;
import app.presentation.ProductBundlesLoader;
import app.presentation.PublicationModel;
import app.presentation.SyncModel;
import app.presentation.TransactionModel;

import app.presentation2.BillingController;

import app.inject.PlayerModel;

import app.overlay.GeoModel;
import app.overlay.MessageModel;
import app.overlay.NotificationModel;

import app.analytics.Analytics;
import app.media.AudioModel;
import app.media.DataModel;
import app.media.LoaderModel;
import app.search.SearchModel;
import app.rating.RatingModel;
import app.status.StatusModel;
import app.banner.BannerModel;
import app.cache.CacheEntry;
import app.purchase.PurchaseCallback;
import app.feature.FeatureModel;
import app.video.VideoModel;
import app.web.WebModel;

import subscription.presenter.SubscriptionPresenter;

/**
 * Declared abstract, with only static members, so it is used through the class name and cannot be
 * instantiated itself. It extends BaseInjector so setInjectionComponent can reach bindComponent.
 */
public abstract class AppInjector extends BaseInjector {

    /**
     * Written only by setInjectionComponent and read by every forwarding method. It is null until
     * then, and the inject methods dereference it without a check, so calling one earlier throws
     * NullPointerException. It is a plain static field with no synchronization, so the component
     * has to be in place before other threads start injecting.
     */
    private static AppComponent2 component;

    /**
     * Like every inject method in this class, it passes its argument through unchanged and relies
     * on component already being set.
     */
    public static void injectNativeHomeActivity(PPNativeHomeActivity activity) {
        component.injectPPNativeHomeActivity(activity);
    }

    public static void injectRatingBadPathEndDialog(InAppRatingBadPathEndDialog dialog) {
        component.injectInAppRatingBadPathEndDialog(dialog);
    }

    /**
     * The component member called is injectPaywallModel, not one named after
     * InAppRatingFeedbackPresenter. To trace what this presenter receives, look up that component
     * method by its argument type rather than by this wrapper's name.
     */
    public static void injectInAppRatingFeedbackPresenter(InAppRatingFeedbackPresenter model) {
        component.injectPaywallModel(model);
    }

    public static void injectActivityPresenter(ActivityPresenter model) {
        component.injectActivityPresenter(model);
    }

    public static void injectRatingDialog(InAppRatingDialog dialog) {
        component.injectInAppRatingDialog(dialog);
    }

    /**
     * AccountActionsPresenter is filled by the component's injectPurchaseModel, so that member
     * decides its injected fields.
     */
    public static void injectAccountActionsPresenter(AccountActionsPresenter model) {
        component.injectPurchaseModel(model);
    }

    public static void injectSignInActivity(SPSignInActivity activity) {
        component.injectSPSignInActivity(activity);
    }

    public static void injectMenuAccountFragment(MenuAccountFragment fragment) {
        component.injectMenuAccountFragment(fragment);
    }

    public static void injectTransactionModel(TransactionModel model) {
        component.injectTransactionModel(model);
    }

    public static void injectSplashScreenActivity(SPSplashScreenActivity activity) {
        component.injectSPSplashScreenActivity(activity);
    }

    public static void injectPaywallDialogFragment(PaywallDialogFragment fragment) {
        component.injectPaywallDialogFragment(fragment);
    }

    /**
     * ProductBundlesLoader goes to the component member injectIssueModel. The compiler only checks
     * that the argument type fits, so renaming either side means updating this call.
     */
    public static void injectProductBundlesLoader(ProductBundlesLoader model) {
        component.injectIssueModel(model);
    }

    public static void injectAdapterPresenter(AdapterPresenter model) {
        component.injectAdapterPresenter(model);
    }

    public static void injectCacheEntry(CacheEntry entry) {
        component.injectCacheEntry(entry);
    }

    public static void injectPublicationModel(PublicationModel model) {
        component.injectPublicationModel(model);
    }

    public static void injectAdapterHolder(AdapterHolder model) {
        component.injectAdapterHolder(model);
    }

    public static void injectPurchaseCallback(PurchaseCallback model) {
        component.injectPurchaseCallback(model);
    }

    /**
     * PlaybackController is filled by the component's injectDownloadModel. Several methods below
     * also use a component member whose name differs from the wrapper's.
     */
    public static void injectPlaybackController(PlaybackController model) {
        component.injectDownloadModel(model);
    }

    public static void injectAdapterItem(AdapterItem model) {
        component.injectAdapterItem(model);
    }

    /**
     * BookmarksFragment is routed to injectSettingsPresenter on the component, so the fragment
     * gets whatever that member injects for its argument type.
     */
    public static void injectBookmarksFragment(BookmarksFragment model) {
        component.injectSettingsPresenter(model);
    }

    public static void injectSyncModel(SyncModel model) {
        component.injectSyncModel(model);
    }

    /**
     * Takes the nested BarComponent.BarView type, so callers pass the view object, not the
     * enclosing BarComponent.
     */
    public static void injectBarView(BarComponent.BarView model) {
        component.injectBarView(model);
    }

    /**
     * MagazineFlowFragment is handed to the component's injectLinkHandler.
     */
    public static void injectMagazineFlowFragment(MagazineFlowFragment model) {
        component.injectLinkHandler(model);
    }

    public static void injectStatusModel(StatusModel model) {
        component.injectStatusModel(model);
    }

    public static void injectComponentPresenter(ComponentPresenter model) {
        component.injectComponentPresenter(model);
    }

    public static void injectAccountModel(AccountModel model) {
        component.injectAccountModel(model);
    }

    public static void injectAnalytics(Analytics model) {
        component.injectAnalytics(model);
    }

    public static void injectCachedApiImageView(CachedApiUrlImageView model) {
        component.injectCachedApiUrlImageView(model);
    }

    public static void injectAudioModel(AudioModel model) {
        component.injectAudioModel(model);
    }

    public static void injectFeatureModel(FeatureModel model) {
        component.injectFeatureModel(model);
    }

    public static void injectCachedUrlImageView(CachedUrlImageView model) {
        component.injectCachedUrlImageView(model);
    }

    public static void injectDataModel(DataModel model) {
        component.injectDataModel(model);
    }

    /**
     * The wrapper keeps the component's name injectAccessTokenModel while its argument is a
     * BillingController, so callers find it under that name, not under the billing type.
     */
    public static void injectAccessTokenModel(BillingController model) {
        component.injectAccessTokenModel(model);
    }

    public static void injectOverlayPresenter(OverlayPresenter model) {
        component.injectOverlayPresenter(model);
    }

    public static void injectLoaderModel(LoaderModel model) {
        component.injectLoaderModel(model);
    }

    public static void injectBannerModel(BannerModel model) {
        component.injectBannerModel(model);
    }

    public static void injectToolbar(CustomToolbar model) {
        component.injectCustomToolbar(model);
    }

    public static void injectSearchModel(SearchModel model) {
        component.injectSearchModel(model);
    }

    public static void injectRatingModel(RatingModel model) {
        component.injectRatingModel(model);
    }

    public static void injectFreePassSticky(FreePassSticky model) {
        component.injectFreePassSticky(model);
    }

    public static void injectPlayerModel(PlayerModel model) {
        component.injectPlayerModel(model);
    }

    public static void injectSubscriptionPresenter(SubscriptionPresenter presenter) {
        component.injectSubscriptionPresenter(presenter);
    }

    /**
     * Passes the component to BaseInjector via bindComponent first, then keeps it in this class's
     * own field. Calling it again replaces the component for all later inject and dispatch calls.
     */
    public static void setInjectionComponent(AppComponent2 appComponent) {
        bindComponent(appComponent);
        component = appComponent;
    }

    public static void injectIssuePreviewLabel(IssuePreviewLabelTextView model) {
        component.injectIssuePreviewLabelTextView(model);
    }

    /**
     * Like the other Model-named wrappers further down (cache, network, session, preferences and
     * more), it takes a Command class while keeping the component's Model-style name.
     */
    public static void injectCatalogModel(CatalogCommand model) {
        component.injectCatalogModel(model);
    }

    public static void injectIssuePreviewText(IssuePreviewTextView model) {
        component.injectIssuePreviewTextView(model);
    }

    /**
     * ReadIssueCommand reaches the component through injectInstanceModel.
     */
    public static void injectReadIssueCommand(ReadIssueCommand model) {
        component.injectInstanceModel(model);
    }

    public static void injectEditionPresenter(EditionPresenter model) {
        component.injectEditionPresenter(model);
    }

    /**
     * DownloadAndReadCommand is passed to injectFeedModel.
     */
    public static void injectDownloadAndReadCommand(DownloadAndReadCommand model) {
        component.injectFeedModel(model);
    }

    public static void injectSearchBar(SearchBar model) {
        component.injectSearchBar(model);
    }

    /**
     * SearchCommand goes to injectReaderModel. SearchServiceCommand, just below, uses a separate
     * component member, so the two commands are wired independently.
     */
    public static void injectSearchCommand(SearchCommand model) {
        component.injectReaderModel(model);
    }

    public static void injectSearchService(SearchServiceCommand model) {
        component.injectSearchService(model);
    }

    public static void injectTabPresenter(TabPresenter model) {
        component.injectTabPresenter(model);
    }

    public static void injectCacheModel(CacheCommand model) {
        component.injectCacheModel(model);
    }

    public static void injectLoggedUserView(ModuleViewLoggedUser model) {
        component.injectModuleViewLoggedUser(model);
    }

    /**
     * ShareIssuesCommand is injected through the component's injectCartModel.
     */
    public static void injectShareIssuesCommand(ShareIssuesCommand model) {
        component.injectCartModel(model);
    }

    public static void injectBottomBar(NewsstandBottomBar model) {
        component.injectNewsstandBottomBar(model);
    }

    /**
     * ShowHelpCommand is routed to injectDownloadManager. Each Show*Command wrapper that follows
     * maps to its own differently named component member.
     */
    public static void injectShowHelpCommand(ShowHelpCommand model) {
        component.injectDownloadManager(model);
    }

    public static void injectPriceView(ProductPriceTextView model) {
        component.injectProductPriceTextView(model);
    }

    /**
     * ShowProfileCommand uses injectSubscriptionModel. That is separate from
     * injectSubscriptionPresenter above, which takes a SubscriptionPresenter.
     */
    public static void injectShowProfileCommand(ShowProfileCommand model) {
        component.injectSubscriptionModel(model);
    }

    public static void injectTabModel(TabModel model) {
        component.injectTabModel(model);
    }

    public static void injectNetworkModel(NetworkCommand model) {
        component.injectNetworkModel(model);
    }

    public static void injectLayoutPresenter(LayoutPresenter model) {
        component.injectLayoutPresenter(model);
    }

    public static void injectSessionModel(SessionCommand model) {
        component.injectSessionModel(model);
    }

    public static void injectSlidingTabLayout(SlidingTabLayout model) {
        component.injectSlidingTabLayout(model);
    }

    public static void injectPreferencesModel(PreferencesCommand model) {
        component.injectPreferencesModel(model);
    }

    public static void injectStoreModel(StoreModel model) {
        component.injectStoreModel(model);
    }

    public static void injectReportModel(ReportCommand model) {
        component.injectReportModel(model);
    }

    public static void injectRequestModel(RequestModel model) {
        component.injectRequestModel(model);
    }

    public static void injectStreamModel(StreamCommand model) {
        component.injectStreamModel(model);
    }

    public static void injectDialog(PPDialog model) {
        component.injectPPDialog(model);
    }

    public static void injectCoverModel(CoverCommand model) {
        component.injectCoverModel(model);
    }

    public static void injectPickerDialog(PPPickerDialog model) {
        component.injectPPPickerDialog(model);
    }

    /**
     * NewsstandCommand reaches the component through injectBillingModel.
     */
    public static void injectNewsstandCommand(NewsstandCommand model) {
        component.injectBillingModel(model);
    }

    public static void injectAdoptionDialog(AdoptionDialogFragment model) {
        component.injectAdoptionDialogFragment(model);
    }

    /**
     * RefreshCommand is passed to injectCollectionModel.
     */
    public static void injectRefreshCommand(RefreshCommand model) {
        component.injectCollectionModel(model);
    }

    /**
     * ShareFragment goes to injectShareModel, and PlaylistFragment further down goes to
     * injectPlaylistModel. Both are fragment arguments handled by Model-named component members.
     */
    public static void injectShareFragment(ShareFragment model) {
        component.injectShareModel(model);
    }

    public static void injectSearchFilterModel(SearchFilterCommand model) {
        component.injectSearchFilterModel(model);
    }

    public static void injectPlaylistFragment(PlaylistFragment model) {
        component.injectPlaylistModel(model);
    }

    public static void injectMediaModel(MediaCommand model) {
        component.injectMediaModel(model);
    }

    public static void injectContactUsDialog(ContactUsDialogFragment model) {
        component.injectContactUsDialogFragment(model);
    }

    /**
     * ShowAboutCommand goes to injectHistoryModel.
     */
    public static void injectShowAboutCommand(ShowAboutCommand model) {
        component.injectHistoryModel(model);
    }

    public static void injectCouponFragment(CouponFragment model) {
        component.injectCouponFragment(model);
    }

    /**
     * ShowSettingsCommand goes to injectAlertModel, not to a settings-named member.
     * SettingsFragment has its own injectSettingsFragment further down.
     */
    public static void injectShowSettingsCommand(ShowSettingsCommand model) {
        component.injectAlertModel(model);
    }

    public static void injectCreditsDialog(CreditsDialogFragment model) {
        component.injectCreditsDialogFragment(model);
    }

    /**
     * ShowNotificationsCommand is handed to injectUserModel. NotificationModel has its own member,
     * injectNotificationModel, near the end.
     */
    public static void injectShowNotificationsCommand(ShowNotificationsCommand model) {
        component.injectUserModel(model);
    }

    public static void injectFeedDetails(FeedDetailsFragment model) {
        component.injectFeedDetailsFragment(model);
    }

    /**
     * ChannelCommand is injected through injectDeviceModel.
     */
    public static void injectChannelCommand(ChannelCommand model) {
        component.injectDeviceModel(model);
    }

    public static void injectFeedFragment(FeedFragment model) {
        component.injectFeedFragment(model);
    }

    public static void injectReaderActivity(ReaderActivity model) {
        component.injectReaderActivity(model);
    }

    /**
     * IssueCommand is passed to injectFavoritesModel.
     */
    public static void injectIssueCommand(IssueCommand model) {
        component.injectFavoritesModel(model);
    }

    public static void injectIssueDetails(IssueDetailsFragment model) {
        component.injectIssueDetailsFragment(model);
    }

    /**
     * ExternalLinkCommand is routed to injectPagingModel.
     */
    public static void injectExternalLinkCommand(ExternalLinkCommand model) {
        component.injectPagingModel(model);
    }

    public static void injectIssueSelection(MainPublicationIssueSelectionFragment model) {
        component.injectMainPublicationIssueSelectionFragment(model);
    }

    /**
     * RedeemCouponCommand goes to injectSubscriptionStatus, while the coupon screen itself,
     * CouponFragment, uses injectCouponFragment.
     */
    public static void injectRedeemCouponCommand(RedeemCouponCommand model) {
        component.injectSubscriptionStatus(model);
    }

    public static void injectMyIssues(MyIssuesFragment model) {
        component.injectMyIssuesFragment(model);
    }

    public static void injectDownloadQueue(DownloadQueueCommand model) {
        component.injectDownloadQueue(model);
    }

    public static void injectNewsstandTabs(NewstandTabbedContainerFragment model) {
        component.injectNewstandTabbedContainerFragment(model);
    }

    public static void injectArchiveModel(ArchiveCommand model) {
        component.injectArchiveModel(model);
    }

    public static void injectOnboarding(OnboardingFragment model) {
        component.injectOnboardingFragment(model);
    }

    public static void injectOfflineModel(OfflineCommand model) {
        component.injectOfflineModel(model);
    }

    public static void injectPublicationSelection(PublicationSelectionFragment model) {
        component.injectPublicationSelectionFragment(model);
    }

    public static void injectSessionState(SessionStateCommand model) {
        component.injectSessionState(model);
    }

    public static void injectPurchaseRestore(PurchaseRestoreFragment model) {
        component.injectPurchaseRestoreFragment(model);
    }

    /**
     * Reads the static field once into a local so that the null check and the call use the same
     * reference. When no component has been set yet, the event is dropped without error, unlike
     * the inject calls, which would throw.
     */
    public static void dispatchEvent(CommandEvent event) {
        final AppComponent2 c = AppInjector.component;
        if (c != null) {
            c.dispatchEvent(event);
        }
    }

    public static void injectAppList(SPAppListFragment model) {
        component.injectSPAppListFragment(model);
    }

    public static void injectLocaleModel(LocaleCommand model) {
        component.injectLocaleModel(model);
    }

    public static void injectLoginFragment(SPLoginFragment model) {
        component.injectSPLoginFragment(model);
    }

    public static void injectTrackingModel(TrackingModel model) {
        component.injectTrackingModel(model);
    }

    public static void injectTableOfContents(SPTableOfContentsDialogFragment model) {
        component.injectSPTableOfContentsDialogFragment(model);
    }

    /**
     * BillingManager is passed to the component's injectImageModel, while BillingController goes
     * through injectAccessTokenModel instead.
     */
    public static void injectBillingManager(BillingManager model) {
        component.injectImageModel(model);
    }

    public static void injectSsoFragment(SSOFragment model) {
        component.injectSSOFragment(model);
    }

    public static void injectSearchDialog(SearchNewsstandDialogFragment model) {
        component.injectSearchNewsstandDialogFragment(model);
    }

    public static void injectVideoModel(VideoModel model) {
        component.injectVideoModel(model);
    }

    public static void injectSsoLogin(SSOLoginFragment model) {
        component.injectSSOLoginFragment(model);
    }

    public static void injectSettings(SettingsFragment model) {
        component.injectSettingsFragment(model);
    }

    public static void injectWebModel(WebModel model) {
        component.injectWebModel(model);
    }

    public static void injectSsoProfile(SSOProfileFragment model) {
        component.injectSSOProfileFragment(model);
    }

    public static void injectWebContentLive(WebContentLiveFragment model) {
        component.injectWebContentLiveFragment(model);
    }

    public static void injectOpenWebContent(OpenWebContentCommand model) {
        component.injectOpenWebContentCommand(model);
    }

    public static void injectMessageModel(MessageModel model) {
        component.injectMessageModel(model);
    }

    public static void injectHomeSelectionBar(NativeHomeSelectionBar model) {
        component.injectNativeHomeSelectionBar(model);
    }

    public static void injectDigiContent(DigiContentFragment model) {
        component.injectDigiContentFragment(model);
    }

    public static void injectNotificationModel(NotificationModel model) {
        component.injectNotificationModel(model);
    }

    public static void injectLaunchModel(LaunchModel model) {
        component.injectLaunchModel(model);
    }

    public static void injectRatingBadPathDialog(InAppRatingBadPathDialog model) {
        component.injectInAppRatingBadPathDialog(model);
    }

    /**
     * The wrappers are written out one per type, so a new injectable type needs both a member on
     * AppComponent2 and a matching static wrapper here.
     */
    public static void injectGeoModel(GeoModel model) {
        component.injectGeoModel(model);
    }

}
