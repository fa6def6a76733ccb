/*
 * Declares the contract of an application-wide component on top of whatever BaseComponent already
 * declares. It has two kinds of methods: void methods that each take one already-built app object,
 * and getters with no arguments that return services such as the event bus, caches, repositories,
 * settings and network clients. No method has a body here, so what each call sets or returns is
 * decided by the implementing class. Callers depend only on these signatures. An object must exist
 * before it is passed to an inject method, since none of those methods creates or returns one.
 */
package app.di;

import app.account.AccountFragment;
import app.account.AccountManager;

import app.analytics.AnalyticsTracker;

import app.archive.ArchiveIssueAdapter;
import app.archive.ArchivePagerAdapter;
import app.archive.LibraryDialogPublicationAdapter;

import app.bookmarks.BookmarksPageFactory;

import app.books.EBookLoader;

import app.command.BackIssuesAdapter;
import app.command.BackPublicationAdapter;
import app.command.BookmarkIssuesAdapter;
import app.command.BookmarkPublicationAdapter;
import app.command.ChannelCommand;
import app.command.ChannelPageFactory;
import app.command.DownloadAndReadCommand;
import app.command.EditionCommand;
import app.command.EditorialProvider;
import app.command.ExternalLinkCommand;
import app.command.IssueCommand;
import app.command.KioskCommand;
import app.command.LibraryCommand;
import app.command.ModuleCommand;
import app.command.NewsstandCommand;
import app.command.NewsstandIssueAdapter;
import app.command.NewsstandIssueLoaderEvent;
import app.command.NewsstandPublicationAdapter;
import app.command.OpenWebContentCommand;
import app.command.ReadIssueCommand;
import app.command.RedeemCouponCommand;
import app.command.RefreshCommand;
import app.command.SearchCommand;
import app.command.SearchIssuePreview;
import app.command.SearchPublicationBar;
import app.command.SearchablePublicationMenu;
import app.command.ShareIssuesCommand;
import app.command.ShowAboutCommand;
import app.command.ShowHelpCommand;
import app.command.ShowNotificationsCommand;
import app.command.ShowProfileCommand;
import app.command.ShowSettingsCommand;

import app.config.ConfigProvider;

import app.container.CompatibleContainerFragment;

import app.core.BaseComponent;

import app.data.BillingClient;
import cache.DataCache;

import repository.IssueRepository;

import app.download.DownloadController;

import app.ebook.BackLibraryPageFactory;
import app.ebook.DialogListeners;
import app.ebook.EBookViewFactory;

import events.EventBus;

import app.feed.FeedDetailsAdapter;

import app.home.HomeView;

import http.HttpResponse;

import app.issues.CurrentIssuesFragment;

import app.license.LicenseManager;

import navigation.IssueTarget;
import app.link.LinkOpener;

import app.menu.AboutUsFragment;
import app.menu.SearchDrawer;
import app.menu.ToolbarAccountManager;

import routing.Dispatcher;

import app.network.ApiClient;
import app.network.RalsaviaService;

import app.presentation.AccountActionsPresenter;
import app.presentation.DialogHelper;
import app.presentation.InAppRatingFeedbackPresenter;
import app.presentation.LoginPresenter;
import app.presentation.ModuleIssueLoaderEvent;
import app.presentation.PlaybackController;
import app.presentation.ProductBundlesLoader;

import app.purchase.PurchaseManager;

import threading.BackgroundExecutor;
import app.runtime.SessionStore;

import app.search.SearchNewsstandAdapter;

import app.session.CrashReporter;
import session.HomeSessionController;

import issuefile.AppSettings;

import app.sharing.ShareController;

import settings.SettingsStore;

import images.ImageLoader;

import app.widget.WidgetView;

import com.ralsavia.folioreader.FolioReaderController;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.MainActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.RootActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.IssuesPagerAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPAppListAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPBasePagerAdapter;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedWebView;
import com.ralsavia.paperlitsp.presentation.view.component.ChannelIssueLoaderEvent;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.FadableImageView;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabel;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.NewstandPageFactory;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.SearchDatePicker;
import com.ralsavia.paperlitsp.presentation.view.component.SearchNewsstandConstraintLayout;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarBackButtonComponent;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarComponent;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarLeftComponent;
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
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PurchaseRestoreFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.RootDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.RootFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPAppListFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPTableOfContentsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebContentLiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathEndDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.util.Preferences;
import com.ralsavia.reader.util.ReaderUtilities;

public interface AppComponent2 extends BaseComponent {
    /**
     * Like every void method here, takes the object as its only argument and returns nothing. Any
     * effect of the call therefore shows up only as changes to the passed instance or to state
     * outside it.
     */
    void injectFeedFragment(FeedFragment feedFragment);

    /** The reader screen: its issue and reader presenters and its update check. */
    void injectReaderActivity(ReaderActivity readerActivity);

    /**
     * Each inject method has its own name rather than sharing one overloaded name. A call
     * therefore picks its target by name, and an argument whose class extends more than one listed
     * type cannot make the call ambiguous.
     */
    void injectLibraryCommand(LibraryCommand libraryCommand);

    void injectNewstandPageFactory(NewstandPageFactory newstandPageFactory);

    void injectPurchaseRestoreFragment(PurchaseRestoreFragment purchaseRestoreFragment);

    void injectHomeView(HomeView homeView);

    /**
     * Views are passed in alongside activities and fragments, so view code can make this call once
     * the view object exists.
     */
    void injectCachedWebView(CachedWebView cachedWebView);

    void injectMyIssuesFragment(MyIssuesFragment myIssuesFragment);

    void injectMainActivity(MainActivity mainActivity);

    void injectRootFragment(RootFragment rootFragment);

    void injectChannelCommand(ChannelCommand channelCommand);

    void injectCustomToolbar(CustomToolbar customToolbar);

    void injectSearchablePublicationMenu(SearchablePublicationMenu searchablePublicationMenu);

    void injectProductBundlesLoader(ProductBundlesLoader productBundlesLoader);

    void injectSPSplashScreenActivity(SPSplashScreenActivity activity);

    void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView issuePreviewLabelTextView);

    /**
     * Getters take no argument, so any caller holding this component can obtain the service
     * directly. Whether repeated calls return one shared instance is left to the implementing
     * class.
     */
    CrashReporter getCrashReporter();

    void injectWidgetView(WidgetView widgetView);

    void injectSPApplication(SPApplication application);

    void injectSearchNewsstandAdapter(SearchNewsstandAdapter searchNewsstandAdapter);

    void injectNewsstandPublicationAdapter(NewsstandPublicationAdapter newsstandPublicationAdapter);

    void injectIssuesPagerAdapter(IssuesPagerAdapter issuesPagerAdapter);

    /**
     * Takes the nested Fader type of FadableImageView. No method here accepts FadableImageView
     * itself.
     */
    void injectFader(FadableImageView.Fader fader);

    void injectRefreshCommand(RefreshCommand refreshCommand);

    PurchaseManager getPurchaseManager();

    void injectSPBasePagerAdapter(SPBasePagerAdapter spBasePagerAdapter);

    SessionStore getSessionStore();

    void injectToolbarComponent(ToolbarComponent toolbarComponent);

    void injectFeedDetailsAdapter(FeedDetailsAdapter feedDetailsAdapter);

    void injectLibraryDialogPublicationAdapter(LibraryDialogPublicationAdapter libraryDialogPublicationAdapter);

    void injectSSOLoginFragment(SSOLoginFragment ssoLoginFragment);

    void injectSPAppListAdapter(SPAppListAdapter spAppListAdapter);

    void injectSearchNewsstandConstraintLayout(SearchNewsstandConstraintLayout searchNewsstandConstraintLayout);

    void injectSlidingTabLayout(SlidingTabLayout slidingTabLayout);

    void injectAccountFragment(AccountFragment accountFragment);

    /**
     * HttpResponse is the only type that appears both as an inject parameter and as a getter
     * result (getHttpResponse further down). An instance obtained from that getter can therefore
     * also be passed back in here.
     */
    void injectHttpResponse(HttpResponse httpResponse);

    void injectCouponFragment(CouponFragment couponFragment);

    void injectRedeemCouponCommand(RedeemCouponCommand redeemCouponCommand);

    void injectCachedUrlImageView(CachedUrlImageView cachedUrlImageView);

    void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog inAppRatingBadPathEndDialog);

    void injectPublicationSelectionFragment(PublicationSelectionFragment publicationSelectionFragment);

    void injectIssueDetailsFragment(IssueDetailsFragment issueDetailsFragment);

    void injectPlaybackController(PlaybackController controller);

    void injectPaywallDialogFragment(PaywallDialogFragment paywallDialogFragment);

    /**
     * Unlike PurchaseManager, which is returned by a getter, LicenseManager is only ever passed
     * in. A caller cannot obtain one from this interface.
     */
    void injectLicenseManager(LicenseManager licenseManager);

    ReaderUtilities getReaderUtilities();

    void injectSSOProfileFragment(SSOProfileFragment ssoProfileFragment);

    IssueRepository getIssueRepository();

    Dispatcher getDispatcher();

    void injectAdoptionDialogFragment(AdoptionDialogFragment adoptionDialogFragment);

    void injectSearchPublicationBar(SearchPublicationBar searchPublicationBar);

    void injectRootActivity(RootActivity rootActivity);

    void injectDownloadController(DownloadController downloadController);

    void injectPPPickerDialog(PPPickerDialog ppPickerDialog);

    void injectShowAboutCommand(ShowAboutCommand showAboutCommand);

    ImageLoader getImageLoader();

    RalsaviaService getRalsaviaService();

    void injectInAppRatingFeedbackPresenter(InAppRatingFeedbackPresenter inAppRatingFeedbackPresenter);

    void injectArchivePagerAdapter(ArchivePagerAdapter archivePagerAdapter);

    void injectAnalyticsTracker(AnalyticsTracker analyticsTracker);

    void injectEBookViewFactory(EBookViewFactory eBookViewFactory);

    void injectEBookLoader(EBookLoader eBookLoader);

    void injectShowHelpCommand(ShowHelpCommand showHelpCommand);

    void injectCreditsDialogFragment(CreditsDialogFragment creditsDialogFragment);

    void injectDialogHelper(DialogHelper dialogHelper);

    void injectAccountActionsPresenter(AccountActionsPresenter accountActionsPresenter);

    void injectBackLibraryPageFactory(BackLibraryPageFactory backLibraryPageFactory);

    void injectIssuePreviewLabel(IssuePreviewLabel issuePreviewLabel);

    void injectBookmarkIssuesAdapter(BookmarkIssuesAdapter bookmarkIssuesAdapter);

    DataCache getDataCache();

    void injectNewsstandIssueAdapter(NewsstandIssueAdapter newsstandIssueAdapter);

    /**
     * The parameter is declared as RootDialogFragment, so a subclass instance passed here is seen
     * only through that type.
     */
    void injectRootDialogFragment(RootDialogFragment dialogFragment);

    void injectShowNotificationsCommand(ShowNotificationsCommand showNotificationsCommand);

    EventBus getEventBus();

    void injectReadIssueCommand(ReadIssueCommand readIssueCommand);

    HomeSessionController getHomeSessionController();

    void injectToolbarBackButtonComponent(ToolbarBackButtonComponent toolbarBackButtonComponent);

    void injectBackIssuesAdapter(BackIssuesAdapter backIssuesAdapter);

    void injectShowProfileCommand(ShowProfileCommand showProfileCommand);

    void injectSearchCommand(SearchCommand searchCommand);

    void injectModuleCommand(ModuleCommand moduleCommand);

    /**
     * Returns the same type that injectHttpResponse accepts.
     */
    HttpResponse getHttpResponse();

    void injectAccountManager(AccountManager accountManager);

    Preferences getPreferences();

    LinkOpener getLinkOpener();

    void injectSPLoginFragment(SPLoginFragment spLoginFragment);

    void injectModuleIssueLoaderEvent(ModuleIssueLoaderEvent moduleIssueLoaderEvent);

    void injectNewsstandCommand(NewsstandCommand newsstandCommand);

    void injectMainPublicationIssueSelectionFragment(MainPublicationIssueSelectionFragment mainPublicationIssueSelectionFragment);

    void injectCachedApiUrlImageView(CachedApiUrlImageView cachedApiUrlImageView);

    void injectNativeHomeSelectionBar(NativeHomeSelectionBar nativeHomeSelectionBar);

    IssueTarget getIssueTarget();

    void injectEditionCommand(EditionCommand editionCommand);

    void injectInAppRatingDialog(InAppRatingDialog inAppRatingDialog);

    void injectShareIssuesCommand(ShareIssuesCommand shareIssuesCommand);

    ApiClient getApiClient();

    void injectSPTableOfContentsDialogFragment(SPTableOfContentsDialogFragment spTableOfContentsDialogFragment);

    void injectPPDialog(PPDialog ppDialog);

    void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog inAppRatingBadPathDialog);

    void injectIssuePreviewTextView(IssuePreviewTextView issuePreviewTextView);

    void injectBackPublicationAdapter(BackPublicationAdapter backPublicationAdapter);

    void injectSPAppListFragment(SPAppListFragment spAppListFragment);

    void injectProductPriceTextView(ProductPriceTextView productPriceTextView);

    void injectChannelPageFactory(ChannelPageFactory channelPageFactory);

    BillingClient getBillingClient();

    void injectSearchDatePicker(SearchDatePicker searchDatePicker);

    void injectSPSignInActivity(SPSignInActivity spSignInActivity);

    void injectNewsstandBottomBar(NewsstandBottomBar newsstandBottomBar);

    void injectEditorialProvider(EditorialProvider editorialProvider);

    void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment newsstandDialogFragment);

    void injectShowSettingsCommand(ShowSettingsCommand showSettingsCommand);

    void injectIssueCommand(IssueCommand issueCommand);

    void injectWebContentLiveFragment(WebContentLiveFragment webContentLiveFragment);

    void injectBookmarkPublicationAdapter(BookmarkPublicationAdapter bookmarkPublicationAdapter);

    void injectMenuAccountFragment(MenuAccountFragment menuAccountFragment);

    void injectAboutUsFragment(AboutUsFragment aboutUsFragment);

    void injectFreePassSticky(FreePassSticky freePassSticky);

    void injectCompatibleContainerFragment(CompatibleContainerFragment compatibleContainerFragment);

    SettingsStore getSettingsStore();

    void injectBookmarksPageFactory(BookmarksPageFactory bookmarksPageFactory);

    void injectNewsstandIssueLoaderEvent(NewsstandIssueLoaderEvent newsstandIssueLoaderEvent);

    void injectPPNativeHomeActivity(PPNativeHomeActivity ppNativeHomeActivity);

    void injectCurrentIssuesFragment(CurrentIssuesFragment currentIssuesFragment);

    void injectDigiContentFragment(DigiContentFragment digiContentFragment);

    void injectModuleViewLoggedUser(ModuleViewLoggedUser moduleViewLoggedUser);

    void injectSearchIssuePreview(SearchIssuePreview searchIssuePreview);

    void injectKioskCommand(KioskCommand kioskCommand);

    ConfigProvider getConfigProvider();

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectSearchDrawer(SearchDrawer searchDrawer);

    void injectContactUsDialogFragment(ContactUsDialogFragment contactUsDialogFragment);

    void injectDownloadAndReadCommand(DownloadAndReadCommand downloadAndReadCommand);

    void injectLoginPresenter(LoginPresenter loginPresenter);

    AppSettings getAppSettings();

    void injectExternalLinkCommand(ExternalLinkCommand externalLinkCommand);

    void injectOpenWebContentCommand(OpenWebContentCommand openWebContentCommand);

    void injectFeedDetailsFragment(FeedDetailsFragment feedDetailsFragment);

    BackgroundExecutor getBackgroundExecutor();

    void injectDialogListeners(DialogListeners dialogListeners);

    FolioReaderController getFolioReaderController();

    void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment newstandTabbedContainerFragment);

    void injectToolbarLeftComponent(ToolbarLeftComponent toolbarLeftComponent);

    void injectSSOFragment(SSOFragment ssoFragment);

    void injectChannelIssueLoaderEvent(ChannelIssueLoaderEvent channelIssueLoaderEvent);

    void injectArchiveIssueAdapter(ArchiveIssueAdapter archiveIssueAdapter);

    void injectToolbarAccountManager(ToolbarAccountManager toolbarAccountManager);

    /**
     * Last inject method. Adding a type means declaring another single-argument method here with
     * its own name, and every class implementing this interface then has to supply it.
     */
    void injectShareController(ShareController shareController);
}
