/*
 * The constructor builds one object graph, in dependency order: configuration and theme binder,
 * storage and settings, the HTTP cache, the provider module, the API service, the publication
 * repository that needs the service, and the configuration manager that needs both. inject*
 * methods then hand parts of that graph to screens, commands and presenters. The private helpers
 * such as issueTarget, issuesPresenter and resourceProvider create a new factory or interactor on
 * each call, so objects built from them are not shared. The BaseComponent-named methods either
 * forward to their AppComponent2 counterpart or fill fields themselves.
 */
package app.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.archive.BookmarksFragmentInjector;
import app.archive.MagazineFlowFragment;
import app.archive.MyIssuesInjector;
import app.command.*;
import app.config3.AppConfiguration;
import app.config3.ConfigurationManager;
import app.config3.ItemBinder;
import app.di.providers.ContextLoaderFactory;
import app.di.providers.DataCacheFactory;
import app.di.providers.IssueTargetFactory;
import app.di.providers.JsonUtilsFactory;
import app.di.providers.ProvidersModule;
import app.di.providers.ResourceProviderFactory;
import app.issues.AccountDeletion;
import app.issues.AccountLogout;
import app.issues.ArticleDetailsInteractor;
import app.issues.ContextLoader;
import app.issues.ContextTask;
import app.issues.IssueDownloadInteractor;
import app.issues.IssueListController;
import app.issues.IssueListInteractor;
import app.issues.IssueRefreshInteractor;
import app.issues.IssuesFetcher;
import app.issues.IssuesPresenter;
import app.network.RalsaviaServiceFactory;
import app.presentation.ArticleInjector;
import app.presentation.PresenterInjector;
import app.presentation.PublicationIssueListPresenter;
import app.presentation.StartupPresenter;
import app.presentation.Tracker;
import app.presentation2.BillingControllerBinder;
import app.presentation2.SelectionBarBinder;
import app.presentation.Session;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity_MembersInjector;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment_MembersInjector;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment_MembersInjector;
import entities.EntityCursor;
import helpers.SettingsHelper;
import intents.IntentHandler;
import issues.IssueListEvents;
import issues.RefreshDelegate;
import loader.CatalogLoader;
import menu.LibraryUtils;
import model.IssueSettingsData;
import parsing.IssueParser;
import presentation.SearchNavigator;
import presentation.SearchPresenter;
import push.PushManager;
import events.PageTracker;
import reader.ui.AppHolder;
import reader.ui.JsonUtils;
import resources.ResourceProvider;
import repository.PublicationRepository;
import stores.Store;
import storage.Repository;
import threading.MainThreadExecutor;
import app.account.AccountFragment;
import app.account.AccountManager;
import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.archive.AccountModel;
import app.archive.ArchiveIssueAdapter;
import app.archive.ArchivePagerAdapter;
import app.archive.BookmarksFragment;
import app.archive.LibraryDialogPublicationAdapter;
import app.archive.MagazineFlowFragment;
import app.banner.BannerModel;
import app.bookmarks.BookmarksPageFactory;
import app.books.EBookLoader;
import app.cache.CacheEntry;
import app.command.ArchiveCommand;
import app.command.BackIssuesAdapter;
import app.command.BackPublicationAdapter;
import app.command.BookmarkIssuesAdapter;
import app.command.BookmarkPublicationAdapter;
import app.command.CacheCommand;
import app.command.CatalogCommand;
import app.command.ChannelCommand;
import app.command.ChannelPageFactory;
import app.command.CommandEvent;
import app.command.CoverCommand;
import app.command.DownloadAndReadCommand;
import app.command.DownloadQueueCommand;
import app.command.EditionCommand;
import app.command.EditorialProvider;
import app.command.ExternalLinkCommand;
import app.command.IssueCommand;
import app.command.KioskCommand;
import app.command.LibraryCommand;
import app.command.LocaleCommand;
import app.command.MediaCommand;
import app.command.ModuleCommand;
import app.command.NetworkCommand;
import app.command.NewsstandCommand;
import app.command.NewsstandIssueAdapter;
import app.command.NewsstandIssueLoaderEvent;
import app.command.NewsstandPublicationAdapter;
import app.command.OfflineCommand;
import app.command.PreferencesCommand;
import app.command.ReadIssueCommand;
import app.command.RedeemCouponCommand;
import app.command.RefreshCommand;
import app.command.ReportCommand;
import app.command.SearchCommand;
import app.command.SearchFilterCommand;
import app.command.SearchIssuePreview;
import app.command.SearchPublicationBar;
import app.command.SearchServiceCommand;
import app.command.SearchablePublicationMenu;
import app.command.SessionCommand;
import app.command.SessionStateCommand;
import app.command.ShareIssuesCommand;
import app.command.ShowAboutCommand;
import app.command.ShowHelpCommand;
import app.command.ShowNotificationsCommand;
import app.command.ShowProfileCommand;
import app.command.ShowSettingsCommand;
import app.command.StreamCommand;
import app.config.ConfigProvider;
import app.container.CompatibleContainerFragment;
import app.core.BaseComponent;
import app.data.BillingClient;
import app.download.DownloadController;
import app.ebook.BackLibraryPageFactory;
import app.ebook.DialogListeners;
import app.ebook.EBookViewFactory;
import app.feature.FeatureModel;
import app.feed.FeedDetailsAdapter;
import app.home.HomeView;
import app.inject.PlayerModel;
import app.issues.CurrentIssuesFragment;
import app.license.LicenseManager;
import app.link.LinkOpener;
import app.media.AudioModel;
import app.media.DataModel;
import app.media.LoaderModel;
import app.menu.AboutUsFragment;
import app.menu.SearchDrawer;
import app.menu.ToolbarAccountManager;
import app.network.ApiClient;
import app.network.RalsaviaService;
import app.overlay.GeoModel;
import app.overlay.MessageModel;
import app.overlay.NotificationModel;
import app.presentation.AccountActionsPresenter;
import app.presentation.BottomTabBarPresenterFactory;
import app.presentation.ContactFormPresenterFactory;
import app.presentation.DialogHelper;
import app.presentation.InAppRatingFeedbackPresenter;
import app.presentation.LoginPresenter;
import app.presentation.ModuleIssueLoaderEvent;
import app.presentation.PlaybackController;
import app.presentation.ProductBundlesLoader;
import app.presentation.ContentViewPresenter;
import app.billing.TransactionRegistrar;
import app.presentation.PublicationModel;
import app.presentation.SyncModel;
import app.presentation.TransactionModel;
import app.presentation2.BillingController;
import app.purchase.PurchaseCallback;
import app.purchase.PurchaseManager;
import app.rating.RatingModel;
import app.runtime.SessionStore;
import app.search.SearchModel;
import app.search.SearchNewsstandAdapter;
import app.session.CrashReporter;
import app.sharing.ShareController;
import app.status.StatusModel;
import app.support.BillingManager;
import app.support.TrackingModel;
import app.video.VideoModel;
import app.web.WebModel;
import app.widget.WidgetView;
import cache.DataCache;
import com.ralsavia.folioreader.FolioReaderController;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.ActivityPresenter;
import com.ralsavia.paperlitsp.presentation.view.activity.LaunchModel;
import com.ralsavia.paperlitsp.presentation.view.activity.MainActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.RootActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterHolder;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterItem;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterPresenter;
import com.ralsavia.paperlitsp.presentation.view.adapter.IssuesPagerAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPAppListAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPBasePagerAdapter;
import com.ralsavia.paperlitsp.presentation.view.component.BarComponent;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedWebView;
import com.ralsavia.paperlitsp.presentation.view.component.ChannelIssueLoaderEvent;
import com.ralsavia.paperlitsp.presentation.view.component.ComponentPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.EditionPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.FadableImageView;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabel;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.LayoutPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.NewstandPageFactory;
import com.ralsavia.paperlitsp.presentation.view.component.OverlayPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.RequestModel;
import com.ralsavia.paperlitsp.presentation.view.component.SearchBar;
import com.ralsavia.paperlitsp.presentation.view.component.SearchDatePicker;
import com.ralsavia.paperlitsp.presentation.view.component.SearchNewsstandConstraintLayout;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.StoreModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabModel;
import com.ralsavia.paperlitsp.presentation.view.component.TabPresenter;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarBackButtonComponent;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarComponent;
import com.ralsavia.paperlitsp.presentation.view.component.ToolbarLeftComponent;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPPickerDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.AdoptionDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment_MembersInjector;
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
import com.ralsavia.paperlitsp.presentation.view.fragment.RootDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.RootFragment;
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
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment_MembersInjector;
import com.ralsavia.reader.util.Preferences;
import com.ralsavia.reader.util.ReaderUtilities;
import events.EventBus;
import http.HttpResponse;
import images.ImageLoader;
import issuefile.AppSettings;
import navigation.IssueTarget;
import repository.IssueRepository;
import routing.Dispatcher;
import session.HomeSessionController;
import settings.SettingsStore;
import subscription.presenter.SubscriptionPresenter;
import threading.BackgroundExecutor;
/**
 * The application's component, written by hand in the form of Dagger's output: it creates its bindings
 * through the providers/ factories and ProvidersModule, and fills members through the *Injector and
 * *Binder classes (or, for Kotlin properties, directly). The configuration, the API service, the
 * repositories and the settings are shared for the life of the process.
 */
public final class DaggerAppComponent2 implements AppComponent2 {
  /**
   * The application context when one exists. This field holds on to it for as long as the
   * component lives.
   */
  private final Context context;
  /**
   * Assigned in the constructor; most private helpers pass it to a providers factory or call one
   * of its builder methods.
   */
  private final ProvidersModule module;
  /**
   * One background and one main-thread executor, created with the component. Every interactor,
   * presenter and loader built here that takes an executor gets one of these two.
   */
  private final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
  private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
  /**
   * Shared with the theme binder, the API service's factory, the configuration manager and many
   * screens below.
   */
  private final AppConfiguration appConfiguration;
  /**
   * Reads its theme values from appConfiguration. The same binder goes to the configuration
   * manager and to every screen that binds colours, so they all read one set of bindings.
   */
  private final ItemBinder itemBinder;
  private final LocalBroadcastManager localBroadcastManager;
  /**
   * Local storage built on the application context. It is shared by the provider module, the
   * repository, the reader and the my-issues screen.
   */
  private final Repository storage;
  private final AppSettings appSettings;
  /**
   * Set as a field initializer, so it exists before the constructor body runs and before any
   * supplier below reads it.
   */
  private final IssueSettingsData issueSettingsData = new IssueSettingsData();
  /**
   * Built on the app's cache directory; getHttpResponse and the reader's update checker use this
   * same instance.
   */
  private final HttpResponse httpResponse;
  private final RalsaviaService ralsaviaService;
  /**
   * Not final because it can only be built after the API service. The module receives a lambda
   * that reads this field whenever it is called, so the module must not call that supplier before
   * the constructor assigns it, or it gets null.
   */
  private PublicationRepository publicationRepository;
  /**
   * Built last among the shared objects; getConfigurationManager and injectPPNativeHomeActivity
   * both hand out this instance.
   */
  private final ConfigurationManager configurationManager;
  /**
   * One settings store, shared by the reader, the issue details and account screens, the
   * subscription presenter and the issue list presenters.
   */
  private final SettingsStore settingsStore;
  /**
   * Returned by getPreferences and given to the my-issues fragment, so both see the same instance.
   */
  private final Preferences preferences = new Preferences();
  /**
   * Returned by getIssueRepository and given to each IssueCommand.
   */
  private final IssueRepository issueRepository = new IssueRepository();
  /**
   * Read by the transaction registrar built in the constructor and by every resource provider made
   * by resourceProvider().
   */
  private final EntityCursor entityCursor = new EntityCursor();
  /**
   * Used as the tracker for the subscription presenter, as analytics for newsstand commands and as
   * a dependency of the home activity.
   */
  private final analytics.Dispatcher analyticsDispatcher = new analytics.Dispatcher();
  private final EventBus eventBus = new EventBus();
  /**
   * The single search navigator, handed to channel commands, search service commands and the
   * search dialog's presenter.
   */
  private final SearchNavigator searchNavigator = new SearchNavigator();

  /**
   * Each step uses only fields assigned before it. The exceptions are the suppliers, which read
   * their fields when they are called rather than when they are created.
   */
  public DaggerAppComponent2(Context context) {
    // Falls back to the context passed in when that context reports no application context.
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    // The configuration receives AppHolder's screen info as it is at the moment the component is
    // created.
    this.appConfiguration = new AppConfiguration(this.context, AppHolder.getScreenInfo());
    // Must come after the configuration, which it reads theme values from.
    this.itemBinder = new ItemBinder(appConfiguration);
    this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
    this.storage = new Repository(this.context);
    this.appSettings = new AppSettings(this.context);
    // The HTTP cache lives in the app's cache directory, not in the files directory used for
    // issues.
    this.httpResponse = new HttpResponse(this.context.getCacheDir());
    // The repository supplier is the lambda described at the field. At this point it would still
    // yield null.
    this.module = new ProvidersModule(this.context, backgroundExecutor, mainThreadExecutor, () -> publicationRepository, storage);
    // get() builds the service right away. Every dependency is a supplier, and the JsonUtils one
    // is this::jsonUtils, so each time the factory invokes it a new JsonUtilsFactory is made. All
    // the fields these suppliers read, including module, are already assigned here.
    this.ralsaviaService = RalsaviaServiceFactory.create(() -> issueSettingsData, () -> appSettings,
        () -> appConfiguration, () -> httpResponse, this::jsonUtils, () -> backgroundExecutor).get();
    // Needs the service, so it must follow the previous step. From here on the module's repository
    // supplier returns this instance.
    this.publicationRepository = new PublicationRepository(this.context, ralsaviaService, storage, mainThreadExecutor);
    // Gets the configuration, service, repository, both executors and the theme binder, so all of
    // them must already be set.
    this.configurationManager = new ConfigurationManager(appConfiguration, ralsaviaService, publicationRepository,
        backgroundExecutor, mainThreadExecutor, itemBinder);
    this.settingsStore = new SettingsStore(this.context);
    // The registrar is built with the context, the service and the shared entity cursor; no field
    // keeps a reference to it.
    new TransactionRegistrar(this.context, ralsaviaService, entityCursor);
  }

  /**
   * Each call creates a new JsonUtilsFactory from the module, the configuration and the issue
   * settings, and returns what it produces.
   */
  private JsonUtils jsonUtils() {
    return JsonUtilsFactory.create(module, () -> appConfiguration, () -> issueSettingsData).get();
  }

  /**
   * A new DataCacheFactory on every call. getDataCache, injectPPNativeHomeActivity and
   * injectSettingsFragment each call it separately.
   */
  private DataCache dataCache() {
    return DataCacheFactory.create(module).get();
  }

  /**
   * The navigator that many commands and screens receive. Each call builds a new factory, with
   * IssueParser's constructor as the parser supplier.
   */
  private IssueTarget issueTarget() {
    return IssueTargetFactory.create(module, IssueParser::new).get();
  }

  /**
   * Wraps a new IssueListInteractor on the shared repository, service, settings and executors.
   * ReadIssueCommand and DownloadAndReadCommand use the result as their issue opener.
   */
  private IssuesPresenter issuesPresenter() {
    return module.issuesPresenter(new IssueListInteractor(publicationRepository, ralsaviaService, appSettings,
        backgroundExecutor, mainThreadExecutor));
  }

  /**
   * Given IssueListSource's constructor as the supplier; the account actions presenter uses the
   * result as its user-session use case.
   */
  private ContextLoader contextLoader() {
    return ContextLoaderFactory.create(module, issues.IssueListSource::new).get();
  }

  /**
   * Backed by the shared entityCursor. Account actions uses it as the resource provider and the
   * subscription presenter as the price provider.
   */
  private ResourceProvider resourceProvider() {
    return ResourceProviderFactory.create(module, () -> entityCursor).get();
  }

  /**
   * The module wraps two pieces: an issue details loader around a new IssueRefreshInteractor, and
   * a runnable around a new ContextTask. Only injectPPNativeHomeActivity calls this helper.
   */
  private StartupPresenter startupPresenter() {
    return new StartupPresenter(context, module.issueDetailsLoader(new IssueRefreshInteractor(ralsaviaService, context)),
        module.contextRunnable(new ContextTask(backgroundExecutor, ralsaviaService)));
  }

  /** The configuration manager, which the application asks to check for a new configuration at start. */
  public ConfigurationManager getConfigurationManager() {
    return configurationManager;
  }

  /**
   * The presenter is a new PagerPresenter around a module-made viewer task. That task wraps a new
   * PublicationController on the shared service and executors, so each fragment gets its own
   * presenter.
   */
  @Override
  public void injectFeedFragment(FeedFragment feedFragment) {
    feedFragment.presenter = new app.presentation.PagerPresenter(
        app.di.providers.ViewerTaskFactory.provide(module, new app.issues.PublicationController(ralsaviaService, backgroundExecutor, mainThreadExecutor)));
  }

  @Override
  public void injectReaderActivity(ReaderActivity readerActivity) {
    // The opener provider is built from an interactor provider whose inputs are suppliers of the
    // shared executors, storage and app settings.
    javax.inject.Provider<app.issues.IssueOpener> opener = app.di.providers.IssueOpenerFactory.create(module,
        app.issues.IssueInteractorProvider.create(() -> backgroundExecutor, () -> mainThreadExecutor, () -> storage, () -> appSettings));
    // opener::get is passed as the supplier, so the opener is obtained only when the presenter
    // factory asks for it.
    readerActivity.issuePresenter = app.presentation.IssuePresenterFactory.create(opener::get, mappers.IssueListMapper::new).get();
    // The configuration and theme binder are the shared ones. The settings are a new empty
    // anonymous ReaderSettings subclass on each supply. The navigator, subscription presenter and
    // bundle loader come from their constructors, and the dispatcher and issue target are fetched
    // per supply.
    readerActivity.readerPresenter = app.presentation.ReaderPresenterFactory.create(() -> appConfiguration, () -> itemBinder,
        module::dispatcher, this::issueTarget, () -> new com.ralsavia.reader.util.ReaderSettings() { },
        app.presentation.ReaderNavigator::new, SubscriptionPresenter::new, ProductBundlesLoader::new).get();
    // The update checker gets a content source over the repository, a new DataStore, the shared
    // settings store and a StoreContext rooted at the "issues" folder inside the app's files
    // directory.
    readerActivity.updateChecker = app.support.IssueUpdateCheckerFactory.create(module.contentSource(publicationRepository),
        backgroundExecutor, mainThreadExecutor, appConfiguration, new app.store.DataStore(),
        new com.ralsavia.reader.util.StoreContext(new java.io.File(context.getFilesDir(), "issues")), settingsStore);
    // Reads the field assigned just above, so it must stay after that assignment; otherwise null
    // would be passed.
    app.support.IssueUpdateCheckerBinder.setUpdateSource(readerActivity.updateChecker, httpResponse);
    // The reader shares the settings store with the other screens rather than getting its own.
    readerActivity.settingsStore = settingsStore;
  }

  @Override
  public void injectLibraryCommand(LibraryCommand libraryCommand) {}

  @Override
  public void injectNewstandPageFactory(NewstandPageFactory newstandPageFactory) {}

  @Override
  public void injectPurchaseRestoreFragment(PurchaseRestoreFragment purchaseRestoreFragment) {}

  @Override
  public void injectHomeView(HomeView homeView) {}

  @Override
  public void injectCachedWebView(CachedWebView cachedWebView) {}

  /**
   * Fills eight members through MyIssuesInjector. The configuration, preferences, theme binder,
   * storage and settings store are the shared instances. The Tracker, the SettingsHelper and the
   * layout helper are new objects or come from the module.
   */
  @Override
  public void injectMyIssuesFragment(MyIssuesFragment myIssuesFragment) {
    MyIssuesInjector.injectConfiguration(myIssuesFragment, appConfiguration);
    MyIssuesInjector.injectPreferences(myIssuesFragment, preferences);
    MyIssuesInjector.injectItemBinder(myIssuesFragment, itemBinder);
    MyIssuesInjector.injectTracker(myIssuesFragment, new Tracker());
    MyIssuesInjector.injectRepository(myIssuesFragment, storage);
    MyIssuesInjector.injectSettingsStore(myIssuesFragment, settingsStore);
    MyIssuesInjector.injectSettings(myIssuesFragment, new SettingsHelper());
    MyIssuesInjector.injectLayoutHelper(myIssuesFragment, module.issueLayoutHelper());
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {}

  @Override
  public void injectRootFragment(RootFragment rootFragment) {}

  /**
   * The channel loader wraps a new IssueDownloadInteractor. The search navigator is the shared one
   * also given to the search service command and the search dialog.
   */
  @Override
  public void injectChannelCommand(ChannelCommand channelCommand) {
    ChannelCommandInjector.injectChannelLoader(channelCommand, module.issueDownloadLoader(new IssueDownloadInteractor(ralsaviaService, context)));
    ChannelCommandInjector.injectNavigator(channelCommand, issueTarget());
    ChannelCommandInjector.injectSearchNavigator(channelCommand, searchNavigator);
  }

  @Override
  public void injectCustomToolbar(CustomToolbar customToolbar) {}

  @Override
  public void injectSearchablePublicationMenu(SearchablePublicationMenu searchablePublicationMenu) {}

  /**
   * The data source is a module listener around new IssueListEvents on the shared service and
   * executors. injectIssueModel forwards here.
   */
  @Override
  public void injectProductBundlesLoader(ProductBundlesLoader productBundlesLoader) {
    ArticleInjector.injectDataSource(productBundlesLoader, module.issueListListener(new IssueListEvents(ralsaviaService, backgroundExecutor, mainThreadExecutor)));
  }

  @Override
  public void injectSPSplashScreenActivity(SPSplashScreenActivity activity) {}

  @Override
  public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {}

  @Override
  public void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView issuePreviewLabelTextView) {}

  /**
   * Builds a new CrashReporter for each caller; the component stores none of them.
   */
  @Override
  public CrashReporter getCrashReporter() {
    return new CrashReporter();
  }

  @Override
  public void injectWidgetView(WidgetView widgetView) {}

  @Override
  public void injectSPApplication(SPApplication application) {}

  @Override
  public void injectSearchNewsstandAdapter(SearchNewsstandAdapter searchNewsstandAdapter) {}

  @Override
  public void injectNewsstandPublicationAdapter(NewsstandPublicationAdapter newsstandPublicationAdapter) {}

  @Override
  public void injectIssuesPagerAdapter(IssuesPagerAdapter issuesPagerAdapter) {}

  @Override
  public void injectFader(FadableImageView.Fader fader) {}

  /**
   * Sets only the navigator, a new issueTarget() result. injectCollectionModel forwards here.
   */
  @Override
  public void injectRefreshCommand(RefreshCommand refreshCommand) {
    RefreshCommandInjector.injectNavigator(refreshCommand, issueTarget());
  }

  /**
   * A new PurchaseManager per call, unlike the settings store, which is a field.
   */
  @Override
  public PurchaseManager getPurchaseManager() {
    return new PurchaseManager();
  }

  @Override
  public void injectSPBasePagerAdapter(SPBasePagerAdapter spBasePagerAdapter) {}

  /**
   * A new SessionStore per call; the component keeps no reference to it.
   */
  @Override
  public SessionStore getSessionStore() {
    return new SessionStore();
  }

  @Override
  public void injectToolbarComponent(ToolbarComponent toolbarComponent) {}

  @Override
  public void injectFeedDetailsAdapter(FeedDetailsAdapter feedDetailsAdapter) {}

  @Override
  public void injectLibraryDialogPublicationAdapter(LibraryDialogPublicationAdapter libraryDialogPublicationAdapter) {}

  @Override
  public void injectSSOLoginFragment(SSOLoginFragment ssoLoginFragment) {}

  @Override
  public void injectSPAppListAdapter(SPAppListAdapter spAppListAdapter) {}

  @Override
  public void injectSearchNewsstandConstraintLayout(SearchNewsstandConstraintLayout searchNewsstandConstraintLayout) {}

  @Override
  public void injectSlidingTabLayout(SlidingTabLayout slidingTabLayout) {}

  @Override
  public void injectAccountFragment(AccountFragment accountFragment) {}

  @Override
  public void injectHttpResponse(HttpResponse httpResponse) {}

  /**
   * The fragment's presenter pairs a new BillingController with the module's dispatcher. That
   * controller is a different instance from the one a RedeemCouponCommand receives.
   */
  @Override
  public void injectCouponFragment(CouponFragment couponFragment) {
    CouponFragment_MembersInjector.injectMembers(couponFragment, new ContentViewPresenter(new BillingController(), module.dispatcher()));
  }

  /**
   * Each command gets its own new BillingController as its coupon service.
   * injectSubscriptionStatus forwards here.
   */
  @Override
  public void injectRedeemCouponCommand(RedeemCouponCommand redeemCouponCommand) {
    RedeemCouponCommandInjector.injectCouponService(redeemCouponCommand, new BillingController());
  }

  @Override
  public void injectCachedUrlImageView(CachedUrlImageView cachedUrlImageView) {}

  @Override
  public void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog inAppRatingBadPathEndDialog) {}

  /**
   * The configuration is assigned directly to the fragment's field rather than through an injector
   * class.
   */
  @Override
  public void injectPublicationSelectionFragment(PublicationSelectionFragment publicationSelectionFragment) {
    publicationSelectionFragment.configuration = appConfiguration;
  }

  /**
   * Four fields are set directly: the shared configuration and settings store, the module's layout
   * helper and a new issue target.
   */
  @Override
  public void injectIssueDetailsFragment(IssueDetailsFragment issueDetailsFragment) {
    issueDetailsFragment.configuration = appConfiguration;
    issueDetailsFragment.settingsStore = settingsStore;
    issueDetailsFragment.layoutHelper = module.issueLayoutHelper();
    issueDetailsFragment.target = issueTarget();
  }

  @Override
  public void injectPlaybackController(PlaybackController controller) {}

  /**
   * Each dialog gets a new SubscriptionPresenter and a new ProductBundlesLoader, plus the shared
   * configuration, passed in the order injectMembers declares.
   */
  @Override
  public void injectPaywallDialogFragment(PaywallDialogFragment paywallDialogFragment) {
    PaywallDialogFragment_MembersInjector.injectMembers(paywallDialogFragment, new SubscriptionPresenter(), new ProductBundlesLoader(), appConfiguration);
  }

  @Override
  public void injectLicenseManager(LicenseManager licenseManager) {}

  /**
   * A new ReaderUtilities per call.
   */
  @Override
  public ReaderUtilities getReaderUtilities() {
    return new ReaderUtilities();
  }

  @Override
  public void injectSSOProfileFragment(SSOProfileFragment ssoProfileFragment) {}

  /**
   * The shared repository created with the field, the same one every IssueCommand gets.
   */
  @Override
  public IssueRepository getIssueRepository() {
    return issueRepository;
  }

  /**
   * Calls the module on every request. The reader and contact presenters receive
   * module::dispatcher, the same method.
   */
  @Override
  public Dispatcher getDispatcher() {
    return module.dispatcher();
  }

  @Override
  public void injectAdoptionDialogFragment(AdoptionDialogFragment adoptionDialogFragment) {}

  @Override
  public void injectSearchPublicationBar(SearchPublicationBar searchPublicationBar) {}

  @Override
  public void injectRootActivity(RootActivity rootActivity) {}

  @Override
  public void injectDownloadController(DownloadController downloadController) {}

  @Override
  public void injectPPPickerDialog(PPPickerDialog ppPickerDialog) {}

  /**
   * Sets the navigator only. injectHistoryModel forwards here.
   */
  @Override
  public void injectShowAboutCommand(ShowAboutCommand showAboutCommand) {
    ShowAboutCommandInjector.injectNavigator(showAboutCommand, issueTarget());
  }

  /**
   * A new ImageLoader per call. The search dialog also builds its own with new.
   */
  @Override
  public ImageLoader getImageLoader() {
    return new ImageLoader();
  }

  /**
   * The single service built in the constructor, the same one every interactor here is given.
   */
  @Override
  public RalsaviaService getRalsaviaService() {
    return ralsaviaService;
  }

  /**
   * The feedback use case is a module refresher around a new RefreshDelegate on the shared service
   * and application context. injectPaywallModel forwards here, so both names set these two
   * members.
   */
  @Override
  public void injectInAppRatingFeedbackPresenter(InAppRatingFeedbackPresenter inAppRatingFeedbackPresenter) {
    PresenterInjector.injectSendFeedbackUseCase(inAppRatingFeedbackPresenter, module.refresher(new RefreshDelegate(ralsaviaService, context)));
    PresenterInjector.injectConfiguration(inAppRatingFeedbackPresenter, appConfiguration);
  }

  @Override
  public void injectArchivePagerAdapter(ArchivePagerAdapter archivePagerAdapter) {}

  @Override
  public void injectAnalyticsTracker(AnalyticsTracker analyticsTracker) {}

  @Override
  public void injectEBookViewFactory(EBookViewFactory eBookViewFactory) {}

  @Override
  public void injectEBookLoader(EBookLoader eBookLoader) {}

  /**
   * Sets the navigator only. injectDownloadManager forwards here.
   */
  @Override
  public void injectShowHelpCommand(ShowHelpCommand showHelpCommand) {
    ShowHelpCommandInjector.injectNavigator(showHelpCommand, issueTarget());
  }

  @Override
  public void injectCreditsDialogFragment(CreditsDialogFragment creditsDialogFragment) {}

  @Override
  public void injectDialogHelper(DialogHelper dialogHelper) {}

  /**
   * Sets seven fields directly. The deletion and logout use cases are new per presenter but share
   * the service, and the session use case and resource provider come from their helpers.
   * injectPurchaseModel forwards here.
   */
  @Override
  public void injectAccountActionsPresenter(AccountActionsPresenter accountActionsPresenter) {
    accountActionsPresenter.deleteAccountUseCase = new AccountDeletion(ralsaviaService, context);
    accountActionsPresenter.logoutUseCase = new AccountLogout(ralsaviaService, backgroundExecutor, mainThreadExecutor);
    accountActionsPresenter.userSessionUseCase = contextLoader();
    accountActionsPresenter.settingsStore = settingsStore;
    // This is the application context held by the component, not the caller's Activity.
    accountActionsPresenter.applicationContext = context;
    accountActionsPresenter.resourceProvider = resourceProvider();
    accountActionsPresenter.configuration = appConfiguration;
  }

  @Override
  public void injectBackLibraryPageFactory(BackLibraryPageFactory backLibraryPageFactory) {}

  @Override
  public void injectIssuePreviewLabel(IssuePreviewLabel issuePreviewLabel) {}

  @Override
  public void injectBookmarkIssuesAdapter(BookmarkIssuesAdapter bookmarkIssuesAdapter) {}

  /**
   * Delegates to dataCache(), so each call goes through a new DataCacheFactory.
   */
  @Override
  public DataCache getDataCache() {
    return dataCache();
  }

  @Override
  public void injectNewsstandIssueAdapter(NewsstandIssueAdapter newsstandIssueAdapter) {}

  @Override
  public void injectRootDialogFragment(RootDialogFragment dialogFragment) {}

  /**
   * Sets the navigator only. injectUserModel forwards here.
   */
  @Override
  public void injectShowNotificationsCommand(ShowNotificationsCommand showNotificationsCommand) {
    ShowNotificationsCommandInjector.injectNavigator(showNotificationsCommand, issueTarget());
  }

  /**
   * The shared bus, the same instance handed to the home activity.
   */
  @Override
  public EventBus getEventBus() {
    return eventBus;
  }

  /**
   * The opener comes from issuesPresenter(), and the list loader wraps a new IssueListController
   * over the shared repository. injectInstanceModel forwards here.
   */
  @Override
  public void injectReadIssueCommand(ReadIssueCommand readIssueCommand) {
    ReadIssueCommandInjector.injectConfiguration(readIssueCommand, appConfiguration);
    ReadIssueCommandInjector.injectIssueOpener(readIssueCommand, issuesPresenter());
    ReadIssueCommandInjector.injectIssueListLoader(readIssueCommand, module.issueListLoader(new IssueListController(publicationRepository, backgroundExecutor, mainThreadExecutor)));
    ReadIssueCommandInjector.injectNavigator(readIssueCommand, issueTarget());
  }

  /**
   * A new HomeSessionController per call. The home activity also gets its own instance through
   * new.
   */
  @Override
  public HomeSessionController getHomeSessionController() {
    return new HomeSessionController();
  }

  @Override
  public void injectToolbarBackButtonComponent(ToolbarBackButtonComponent toolbarBackButtonComponent) {}

  @Override
  public void injectBackIssuesAdapter(BackIssuesAdapter backIssuesAdapter) {}

  /**
   * Sets the navigator only. injectSubscriptionModel forwards here.
   */
  @Override
  public void injectShowProfileCommand(ShowProfileCommand showProfileCommand) {
    ShowProfileCommandInjector.injectNavigator(showProfileCommand, issueTarget());
  }

  /**
   * Sets only the navigator. injectReaderModel forwards here, while injectSearchService sets
   * different members through the same injector class.
   */
  @Override
  public void injectSearchCommand(SearchCommand searchCommand) {
    SearchCommandInjector.injectNavigator(searchCommand, issueTarget());
  }

  @Override
  public void injectModuleCommand(ModuleCommand moduleCommand) {}

  /**
   * The HTTP cache built on the cache directory in the constructor.
   */
  @Override
  public HttpResponse getHttpResponse() {
    return httpResponse;
  }

  @Override
  public void injectAccountManager(AccountManager accountManager) {}

  /**
   * The same Preferences instance that the my-issues fragment receives.
   */
  @Override
  public Preferences getPreferences() {
    return preferences;
  }

  /**
   * Asks the module on every call.
   */
  @Override
  public LinkOpener getLinkOpener() {
    return module.linkOpener();
  }

  @Override
  public void injectSPLoginFragment(SPLoginFragment spLoginFragment) {}

  @Override
  public void injectModuleIssueLoaderEvent(ModuleIssueLoaderEvent moduleIssueLoaderEvent) {}

  /**
   * The analytics is the shared dispatcher and the navigator a new issueTarget() result.
   * injectBillingModel forwards here.
   */
  @Override
  public void injectNewsstandCommand(NewsstandCommand newsstandCommand) {
    NewsstandCommandInjector.injectNavigator(newsstandCommand, issueTarget());
    NewsstandCommandInjector.injectAnalytics(newsstandCommand, analyticsDispatcher);
  }

  @Override
  public void injectMainPublicationIssueSelectionFragment(MainPublicationIssueSelectionFragment mainPublicationIssueSelectionFragment) {}

  @Override
  public void injectCachedApiUrlImageView(CachedApiUrlImageView cachedApiUrlImageView) {}

  /**
   * Connects the selection bar to the shared theme binder, so a later configuration refresh
   * reaches its bound views.
   */
  @Override
  public void injectNativeHomeSelectionBar(NativeHomeSelectionBar nativeHomeSelectionBar) {
    SelectionBarBinder.bindSelectionBar(nativeHomeSelectionBar, itemBinder);
  }

  /**
   * Calls issueTarget(), so each caller gets a result from a new factory.
   */
  @Override
  public IssueTarget getIssueTarget() {
    return issueTarget();
  }

  @Override
  public void injectEditionCommand(EditionCommand editionCommand) {}

  @Override
  public void injectInAppRatingDialog(InAppRatingDialog inAppRatingDialog) {}

  /**
   * The issue store is a module content source over the shared repository. injectCartModel
   * forwards here.
   */
  @Override
  public void injectShareIssuesCommand(ShareIssuesCommand shareIssuesCommand) {
    ShareIssuesCommandInjector.injectNavigator(shareIssuesCommand, issueTarget());
    ShareIssuesCommandInjector.injectIssueStore(shareIssuesCommand, module.contentSource(publicationRepository));
  }

  /**
   * A new ApiClient per call. Interactors built here use the shared service field instead.
   */
  @Override
  public ApiClient getApiClient() {
    return new ApiClient();
  }

  @Override
  public void injectSPTableOfContentsDialogFragment(SPTableOfContentsDialogFragment spTableOfContentsDialogFragment) {}

  @Override
  public void injectPPDialog(PPDialog ppDialog) {}

  @Override
  public void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog inAppRatingBadPathDialog) {}

  @Override
  public void injectIssuePreviewTextView(IssuePreviewTextView issuePreviewTextView) {}

  @Override
  public void injectBackPublicationAdapter(BackPublicationAdapter backPublicationAdapter) {}

  @Override
  public void injectSPAppListFragment(SPAppListFragment spAppListFragment) {}

  @Override
  public void injectProductPriceTextView(ProductPriceTextView productPriceTextView) {}

  @Override
  public void injectChannelPageFactory(ChannelPageFactory channelPageFactory) {}

  /**
   * A new BillingClient per call.
   */
  @Override
  public BillingClient getBillingClient() {
    return new BillingClient();
  }

  @Override
  public void injectSearchDatePicker(SearchDatePicker searchDatePicker) {}

  @Override
  public void injectSPSignInActivity(SPSignInActivity spSignInActivity) {}

  @Override
  public void injectNewsstandBottomBar(NewsstandBottomBar newsstandBottomBar) {}

  @Override
  public void injectEditorialProvider(EditorialProvider editorialProvider) {}

  /**
   * The search presenter is new per dialog but uses the shared repository, search navigator and
   * executors. The image loader is made with new instead of through getImageLoader.
   */
  @Override
  public void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment newsstandDialogFragment) {
    SearchNewsstandDialogFragment_MembersInjector.injectMembers(newsstandDialogFragment, new SearchPresenter(publicationRepository, searchNavigator, backgroundExecutor, mainThreadExecutor), new ImageLoader());
  }

  /**
   * Sets the navigator only. injectAlertModel forwards here.
   */
  @Override
  public void injectShowSettingsCommand(ShowSettingsCommand showSettingsCommand) {
    ShowSettingsCommandInjector.injectNavigator(showSettingsCommand, issueTarget());
  }

  /**
   * The repository is the shared issueRepository, and the fetcher is new per command over the
   * shared publication repository and settings. injectFavoritesModel forwards here.
   */
  @Override
  public void injectIssueCommand(IssueCommand issueCommand) {
    IssueCommandInjector.injectRepository(issueCommand, issueRepository);
    IssueCommandInjector.injectIssuesFetcher(issueCommand, new IssuesFetcher(publicationRepository, backgroundExecutor, mainThreadExecutor, appSettings, publicationRepository));
    IssueCommandInjector.injectNavigator(issueCommand, issueTarget());
    IssueCommandInjector.injectSettings(issueCommand, settingsStore);
  }

  @Override
  public void injectWebContentLiveFragment(WebContentLiveFragment webContentLiveFragment) {}

  @Override
  public void injectBookmarkPublicationAdapter(BookmarkPublicationAdapter bookmarkPublicationAdapter) {}

  @Override
  public void injectMenuAccountFragment(MenuAccountFragment menuAccountFragment) {}

  @Override
  public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {}

  @Override
  public void injectFreePassSticky(FreePassSticky freePassSticky) {}

  @Override
  public void injectCompatibleContainerFragment(CompatibleContainerFragment compatibleContainerFragment) {}

  /**
   * The shared settings store built in the constructor.
   */
  @Override
  public SettingsStore getSettingsStore() {
    return settingsStore;
  }

  @Override
  public void injectBookmarksPageFactory(BookmarksPageFactory bookmarksPageFactory) {}

  @Override
  public void injectNewsstandIssueLoaderEvent(NewsstandIssueLoaderEvent newsstandIssueLoaderEvent) {}

  /**
   * Arguments are positional, so any change to the parameter order of injectMembers must be
   * mirrored here. The repository, configuration manager, event bus, theme binder, configuration
   * and analytics dispatcher are shared. The data cache, navigator, startup presenter and the new
   * objects are made for this call.
   */
  @Override
  public void injectPPNativeHomeActivity(PPNativeHomeActivity ppNativeHomeActivity) {
    PPNativeHomeActivity_MembersInjector.injectMembers(ppNativeHomeActivity, new IntentHandler(), dataCache(), module.issueLayoutHelper(), issueTarget(), publicationRepository, new HomeSessionController(), module.menuController(new LibraryUtils()), configurationManager, new PageTracker(), module.pageLoader(null), startupPresenter(), eventBus, module.contentLoader(), itemBinder, appConfiguration, analyticsDispatcher);
    // The configuration and repository are supplied as lambdas over fields. issueTarget is a
    // method reference, so each supply builds a new target.
    PPNativeHomeActivity_MembersInjector.injectTabBarPresenter(ppNativeHomeActivity, BottomTabBarPresenterFactory.create(() -> appConfiguration, this::issueTarget, () -> publicationRepository).get());
  }

  @Override
  public void injectCurrentIssuesFragment(CurrentIssuesFragment currentIssuesFragment) {}

  @Override
  public void injectDigiContentFragment(DigiContentFragment digiContentFragment) {}

  @Override
  public void injectModuleViewLoggedUser(ModuleViewLoggedUser moduleViewLoggedUser) {}

  @Override
  public void injectSearchIssuePreview(SearchIssuePreview searchIssuePreview) {}

  @Override
  public void injectKioskCommand(KioskCommand kioskCommand) {}

  /**
   * A new ConfigProvider per call.
   */
  @Override
  public ConfigProvider getConfigProvider() {
    return new ConfigProvider();
  }

  /**
   * The broadcast manager, configuration and theme binder are shared. The data cache and the
   * PushManager are built for this fragment.
   */
  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    SettingsFragment_MembersInjector.injectMembers(settingsFragment, dataCache(), localBroadcastManager, new PushManager(), appConfiguration, itemBinder);
  }

  @Override
  public void injectSearchDrawer(SearchDrawer searchDrawer) {}

  /**
   * The interactor supplier builds a new ArticleDetailsInteractor each time the presenter factory
   * calls it. The dispatcher is fetched from the module per supply.
   */
  @Override
  public void injectContactUsDialogFragment(ContactUsDialogFragment contactUsDialogFragment) {
    contactUsDialogFragment.presenter = ContactFormPresenterFactory.create(() -> new ArticleDetailsInteractor(ralsaviaService, context), module::dispatcher).get();
    contactUsDialogFragment.configuration = appConfiguration;
  }

  /**
   * The opener comes from issuesPresenter() and the downloader is a module content source over the
   * shared repository. injectFeedModel forwards here.
   */
  @Override
  public void injectDownloadAndReadCommand(DownloadAndReadCommand downloadAndReadCommand) {
    DownloadAndReadCommandInjector.injectIssueOpener(downloadAndReadCommand, issuesPresenter());
    DownloadAndReadCommandInjector.injectNavigator(downloadAndReadCommand, issueTarget());
    DownloadAndReadCommandInjector.injectIssueDownloader(downloadAndReadCommand, module.contentSource(publicationRepository));
  }

  @Override
  public void injectLoginPresenter(LoginPresenter loginPresenter) {}

  /**
   * The settings built on the application context in the constructor.
   */
  @Override
  public AppSettings getAppSettings() {
    return appSettings;
  }

  /**
   * The configuration itself serves as the link service. injectPagingModel forwards here.
   */
  @Override
  public void injectExternalLinkCommand(ExternalLinkCommand externalLinkCommand) {
    ExternalLinkCommandInjector.injectLinkService(externalLinkCommand, appConfiguration);
    ExternalLinkCommandInjector.injectNavigator(externalLinkCommand, issueTarget());
  }

  /**
   * The configuration itself serves as the web contents source, next to a new navigator.
   */
  @Override
  public void injectOpenWebContentCommand(OpenWebContentCommand openWebContentCommand) {
    OpenWebContentCommandInjector.injectWebContents(openWebContentCommand, appConfiguration);
    OpenWebContentCommandInjector.injectNavigator(openWebContentCommand, issueTarget());
  }

  @Override
  public void injectFeedDetailsFragment(FeedDetailsFragment feedDetailsFragment) {}

  /**
   * The one background executor that every object built here also uses.
   */
  @Override
  public BackgroundExecutor getBackgroundExecutor() {
    return backgroundExecutor;
  }

  @Override
  public void injectDialogListeners(DialogListeners dialogListeners) {}

  /**
   * A new FolioReaderController per call.
   */
  @Override
  public FolioReaderController getFolioReaderController() {
    return new FolioReaderController();
  }

  /**
   * Sets four fields directly. The list presenter is built with the same arguments as in
   * injectLinkHandler but is a separate instance per fragment.
   */
  @Override
  public void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment newstandTabbedContainerFragment) {
    newstandTabbedContainerFragment.layoutHelper = module.issueLayoutHelper();
    newstandTabbedContainerFragment.itemBinder = itemBinder;
    newstandTabbedContainerFragment.navigator = issueTarget();
    newstandTabbedContainerFragment.presenter = new PublicationIssueListPresenter(publicationRepository, backgroundExecutor, mainThreadExecutor, settingsStore);
  }

  @Override
  public void injectToolbarLeftComponent(ToolbarLeftComponent toolbarLeftComponent) {}

  @Override
  public void injectSSOFragment(SSOFragment ssoFragment) {}

  @Override
  public void injectChannelIssueLoaderEvent(ChannelIssueLoaderEvent channelIssueLoaderEvent) {}

  @Override
  public void injectArchiveIssueAdapter(ArchiveIssueAdapter archiveIssueAdapter) {}

  @Override
  public void injectToolbarAccountManager(ToolbarAccountManager toolbarAccountManager) {}

  @Override
  public void injectShareController(ShareController shareController) {}

  /**
   * Forwards, so the presenter gets the refresher and configuration set in
   * injectInAppRatingFeedbackPresenter.
   */
  @Override
  public void injectPaywallModel(InAppRatingFeedbackPresenter model) {
    injectInAppRatingFeedbackPresenter(model);
  }

  @Override
  public void injectActivityPresenter(ActivityPresenter model) {}

  /**
   * Forwards, so all seven account fields are set.
   */
  @Override
  public void injectPurchaseModel(AccountActionsPresenter model) {
    injectAccountActionsPresenter(model);
  }

  @Override
  public void injectTransactionModel(TransactionModel model) {}

  /**
   * Forwards, so the loader gets its data source.
   */
  @Override
  public void injectIssueModel(ProductBundlesLoader model) {
    injectProductBundlesLoader(model);
  }

  @Override
  public void injectAdapterPresenter(AdapterPresenter model) {}

  @Override
  public void injectCacheEntry(CacheEntry entry) {}

  @Override
  public void injectPublicationModel(PublicationModel model) {}

  @Override
  public void injectAdapterHolder(AdapterHolder model) {}

  @Override
  public void injectPurchaseCallback(PurchaseCallback model) {}

  @Override
  public void injectDownloadModel(PlaybackController model) {
    injectPlaybackController(model);
  }

  @Override
  public void injectAdapterItem(AdapterItem model) {}

  /**
   * Fills a BookmarksFragment: a new Store and Session, the shared theme binder and repository, a
   * new issue target and the module's layout helper.
   */
  @Override
  public void injectSettingsPresenter(BookmarksFragment model) {
    BookmarksFragmentInjector.injectStore(model, new Store());
    BookmarksFragmentInjector.injectSession(model, new Session());
    BookmarksFragmentInjector.injectItemBinder(model, itemBinder);
    BookmarksFragmentInjector.injectIssueTarget(model, issueTarget());
    BookmarksFragmentInjector.injectPublicationRepository(model, publicationRepository);
    BookmarksFragmentInjector.injectLayoutHelper(model, module.issueLayoutHelper());
  }

  @Override
  public void injectSyncModel(SyncModel model) {}

  @Override
  public void injectBarView(BarComponent.BarView model) {}

  /**
   * Sets eight fields directly. purchasedTransactions receives the settings store, and the
   * background executor is the shared one.
   */
  @Override
  public void injectLinkHandler(MagazineFlowFragment model) {
    model.api = ralsaviaService;
    model.issueSettingsData = issueSettingsData;
    model.configuration = appConfiguration;
    model.navigator = issueTarget();
    model.purchasedTransactions = settingsStore;
    model.publicationRepository = publicationRepository;
    model.backgroundExecutor = backgroundExecutor;
    model.publicationIssueListPresenter = new PublicationIssueListPresenter(publicationRepository, backgroundExecutor, mainThreadExecutor, settingsStore);
  }

  @Override
  public void injectStatusModel(StatusModel model) {}

  @Override
  public void injectComponentPresenter(ComponentPresenter model) {}

  @Override
  public void injectAccountModel(AccountModel model) {}

  @Override
  public void injectAnalytics(Analytics model) {}

  @Override
  public void injectAudioModel(AudioModel model) {}

  @Override
  public void injectFeatureModel(FeatureModel model) {}

  @Override
  public void injectDataModel(DataModel model) {}

  /**
   * Gives the controller the component's LocalBroadcastManager, the same one the settings fragment
   * receives.
   */
  @Override
  public void injectAccessTokenModel(BillingController model) {
    BillingControllerBinder.bindBroadcastManager(model, localBroadcastManager);
  }

  @Override
  public void injectOverlayPresenter(OverlayPresenter model) {}

  @Override
  public void injectLoaderModel(LoaderModel model) {}

  @Override
  public void injectBannerModel(BannerModel model) {}

  @Override
  public void injectSearchModel(SearchModel model) {}

  @Override
  public void injectRatingModel(RatingModel model) {}

  @Override
  public void injectPlayerModel(PlayerModel model) {}

  @Override
  public void injectCatalogModel(CatalogCommand model) {}

  /**
   * Forwards, so the command gets configuration, opener, list loader and navigator.
   */
  @Override
  public void injectInstanceModel(ReadIssueCommand model) {
    injectReadIssueCommand(model);
  }

  @Override
  public void injectEditionPresenter(EditionPresenter model) {}

  /**
   * Forwards, so the command gets opener, navigator and downloader.
   */
  @Override
  public void injectFeedModel(DownloadAndReadCommand model) {
    injectDownloadAndReadCommand(model);
  }

  @Override
  public void injectSearchBar(SearchBar model) {}

  /**
   * Forwards, so only the navigator is set.
   */
  @Override
  public void injectReaderModel(SearchCommand model) {
    injectSearchCommand(model);
  }

  /**
   * Uses SearchCommandInjector like injectSearchCommand, but sets the service, the configuration
   * and the shared search navigator instead of an issue target.
   */
  @Override
  public void injectSearchService(SearchServiceCommand model) {
    SearchCommandInjector.injectService(model, ralsaviaService);
    SearchCommandInjector.injectSettings(model, appConfiguration);
    SearchCommandInjector.injectSearchNavigator(model, searchNavigator);
  }

  @Override
  public void injectTabPresenter(TabPresenter model) {}

  @Override
  public void injectCacheModel(CacheCommand model) {}

  /**
   * Forwards, so the command gets its navigator and issue store.
   */
  @Override
  public void injectCartModel(ShareIssuesCommand model) {
    injectShareIssuesCommand(model);
  }

  @Override
  public void injectDownloadManager(ShowHelpCommand model) {
    injectShowHelpCommand(model);
  }

  @Override
  public void injectSubscriptionModel(ShowProfileCommand model) {
    injectShowProfileCommand(model);
  }

  @Override
  public void injectTabModel(TabModel model) {}

  @Override
  public void injectNetworkModel(NetworkCommand model) {}

  @Override
  public void injectLayoutPresenter(LayoutPresenter model) {}

  @Override
  public void injectSessionModel(SessionCommand model) {}

  @Override
  public void injectPreferencesModel(PreferencesCommand model) {}

  @Override
  public void injectStoreModel(StoreModel model) {}

  @Override
  public void injectReportModel(ReportCommand model) {}

  @Override
  public void injectRequestModel(RequestModel model) {}

  @Override
  public void injectStreamModel(StreamCommand model) {}

  @Override
  public void injectCoverModel(CoverCommand model) {}

  /**
   * Forwards, so the command gets a navigator and the shared analytics dispatcher.
   */
  @Override
  public void injectBillingModel(NewsstandCommand model) {
    injectNewsstandCommand(model);
  }

  @Override
  public void injectCollectionModel(RefreshCommand model) {
    injectRefreshCommand(model);
  }

  @Override
  public void injectShareModel(ShareFragment model) {}

  @Override
  public void injectSearchFilterModel(SearchFilterCommand model) {}

  @Override
  public void injectPlaylistModel(PlaylistFragment model) {}

  @Override
  public void injectMediaModel(MediaCommand model) {}

  @Override
  public void injectHistoryModel(ShowAboutCommand model) {
    injectShowAboutCommand(model);
  }

  @Override
  public void injectAlertModel(ShowSettingsCommand model) {
    injectShowSettingsCommand(model);
  }

  @Override
  public void injectUserModel(ShowNotificationsCommand model) {
    injectShowNotificationsCommand(model);
  }

  /**
   * Forwards, so the command gets its loader, navigator and search navigator.
   */
  @Override
  public void injectDeviceModel(ChannelCommand model) {
    injectChannelCommand(model);
  }

  @Override
  public void injectFavoritesModel(IssueCommand model) {
    injectIssueCommand(model);
  }

  @Override
  public void injectPagingModel(ExternalLinkCommand model) {
    injectExternalLinkCommand(model);
  }

  /**
   * Forwards, so the command gets a new BillingController.
   */
  @Override
  public void injectSubscriptionStatus(RedeemCouponCommand model) {
    injectRedeemCouponCommand(model);
  }

  @Override
  public void injectDownloadQueue(DownloadQueueCommand model) {}

  @Override
  public void injectArchiveModel(ArchiveCommand model) {}

  @Override
  public void injectOfflineModel(OfflineCommand model) {}

  @Override
  public void injectSessionState(SessionStateCommand model) {}

  @Override
  public void dispatchEvent(CommandEvent event) {
    // no receiver of command events is registered
  }

  @Override
  public void injectLocaleModel(LocaleCommand model) {}

  @Override
  public void injectTrackingModel(TrackingModel model) {}

  @Override
  public void injectImageModel(BillingManager model) {}

  @Override
  public void injectVideoModel(VideoModel model) {}

  @Override
  public void injectWebModel(WebModel model) {}

  @Override
  public void injectMessageModel(MessageModel model) {}

  @Override
  public void injectNotificationModel(NotificationModel model) {}

  @Override
  public void injectLaunchModel(LaunchModel model) {}

  @Override
  public void injectGeoModel(GeoModel model) {}

  /**
   * The tracker is the shared analytics dispatcher and the subscription state is the
   * configuration. The price provider is a new resourceProvider() result, the purchase manager a
   * new CatalogLoader over the service, and the catalog the settings store.
   */
  @Override
  public void injectSubscriptionPresenter(SubscriptionPresenter presenter) {
    // Each setter is independent of the others, so their order here does not matter to this
    // method.
    subscription.presenter.PresenterInjector.setTracker(presenter, analyticsDispatcher);
    subscription.presenter.PresenterInjector.setSubscriptionState(presenter, appConfiguration);
    subscription.presenter.PresenterInjector.setPriceProvider(presenter, resourceProvider());
    subscription.presenter.PresenterInjector.setPurchaseManager(presenter, new CatalogLoader(ralsaviaService, backgroundExecutor, mainThreadExecutor));
    subscription.presenter.PresenterInjector.setCatalog(presenter, settingsStore);
  }
}
