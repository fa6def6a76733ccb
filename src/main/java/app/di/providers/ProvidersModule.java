/*
 * Supplies the objects the app's injection graph asks for, one factory method per type. Each
 * method either constructs a fresh instance on every call or hands back the argument it receives,
 * typed as an interface that argument implements. The five constructor values are the shared
 * state. The context feeds the methods that need resources, assets, the cache directory or the
 * version name. The executors and repository provider feed the issue-list loader, and the
 * repository provider and storage feed the content loader. Nothing is cached, so any
 * single-instance behaviour has to come from whoever calls these methods.
 */
package app.di.providers;

import android.content.Context;

import javax.inject.Provider;

import com.ralsavia.folioreader.EpubReader;
import com.ralsavia.paperlitsp.presentation.view.component.ComponentView;
import com.ralsavia.paperlitsp.presentation.view.component.ViewComponent;
import com.ralsavia.reader.util.PPUtilities;

import app.config3.AppConfiguration;
import app.issues.ArticleDetailsInteractor;
import app.issues.ArticleDetailsLoader;
import app.issues.ArticleLoadInteractor;
import app.issues.ArticleLoader;
import app.issues.ArticlesLoader;
import app.issues.ContextLoader;
import app.issues.ContextRunnable;
import app.issues.ContextTask;
import app.issues.IssueDetailsLoader;
import app.issues.IssueDownloadInteractor;
import app.issues.IssueDownloadLoader;
import app.issues.IssueListController;
import app.issues.IssueListInteractor;
import app.issues.IssueListListener;
import app.issues.IssueListLoader;
import app.issues.IssueListLoader2;
import app.issues.IssueLoadInteractor;
import app.issues.IssueLoadTask;
import app.issues.IssueLoader;
import app.issues.IssueModelLoader;
import app.issues.IssueOpener;
import app.issues.IssueRefreshInteractor;
import app.issues.IssuesPresenter;
import app.issues.ListLoader;
import app.issues.MetadataLoader;
import app.issues.PageLoadInteractor;
import app.issues.PublicationController;
import app.issues.Refresher;
import app.issues.ViewerTask;
import app.link.LinkOpener;
import app.presentation.PageLoader;
import app.presentation.Presenter;
import app.presentation2.IssueLayoutHelper;
import app.presentation2.NewsstandTemplateHelper;
import app.support.MenuController;
import cache.DataCache;
import content.ContentLoader;
import content.ContentSource;
import device.DeviceManager;
import downloads.DownloadProvider;
import entities.EntityCursor;
import home.HomeModel;
import http.HttpResponse;
import issuefile.AppSettings;
import issues.IssueListEvents;
import issues.IssueListSource;
import issues.IssueModelController;
import issues.ListLoaderDelegate;
import issues.RefreshDelegate;
import loading.BackgroundLoader;
import media.MediaProvider;
import menu.LibraryUtils;
import model.IssueSettingsData;
import models.AppModel;
import navigation.IssueTarget;
import offline.OfflineStore;
import parsing.IssueParser;
import platform.PlatformHelper;
import presentation.Presentation;
import reader.ui.JsonUtils;
import repository.PublicationRepository;
import resources.ResourceProvider;
import routing.Dispatcher;
import services.ContentService;
import services.ServiceBuilder;
import session.HomeSessionController;
import settings.SettingsLoader;
import storage.Repository;
import storage.StorageProvider;
import tasks.TaskProvider;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/**
 * The module behind the providers/ factories: each method makes the object its factory supplies, from
 * the application context and the executors and repository the component shares.
 */
public class ProvidersModule {
    /**
     * Application context, read by appSettings, dataCache, dispatcher, httpResponse and jsonUtils.
     */
    private final Context context;
    /**
     * Used only by contextLoader, together with the main-thread executor below, to build the
     * IssueListLoader2.
     */
    private final BackgroundExecutor backgroundExecutor;
    private final MainThreadExecutor mainThreadExecutor;
    /**
     * Held as a javax.inject Provider rather than an instance. get() runs inside contentLoader and
     * contextLoader each time they are called, so the repository is resolved when an object is
     * made, not when the module is built.
     */
    private final Provider<PublicationRepository> publicationRepository;
    /**
     * Only contentLoader passes this storage on.
     */
    private final Repository storage;

    /**
     * Stores the five values as given, without checks. A null one surfaces only when a method that
     * uses it runs; for example, dataCache with a null context throws on getResources().
     */
    public ProvidersModule(Context context, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor,
                           Provider<PublicationRepository> publicationRepository, Repository storage) {
        this.context = context;
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.publicationRepository = publicationRepository;
        this.storage = storage;
    }

    /**
     * A new object on every call; two calls give two separate instances.
     */
    public AppModel appModel() { return new AppModel(); }

    public AppSettings appSettings(SettingsLoader loader) { return new AppSettings(context); }

    /**
     * Returns the interactor itself under the ArticleDetailsLoader type it implements. No wrapper
     * is made, so users of the loader and of the interactor share one object.
     */
    public ArticleDetailsLoader articleDetailsLoader(ArticleDetailsInteractor interactor) { return interactor; }

    /**
     * Same pass-through: the interactor is the loader.
     */
    public ArticleLoader articleLoader(ArticleLoadInteractor interactor) { return interactor; }

    public ArticlesLoader articlesLoader(MetadataLoader metadataLoader) { return metadataLoader; }

    public BackgroundLoader backgroundLoader() { return new BackgroundLoader(); }

    public ComponentView componentView() { return new ComponentView(); }

    /**
     * Fetches the repository from its provider now and pairs it with the shared storage.
     */
    public ContentLoader contentLoader() { return new ContentLoader(publicationRepository.get(), storage); }

    public ContentService contentService(ServiceBuilder factory) { return new ContentService(); }

    /**
     * The repository given is the ContentSource, so content reads go straight to it.
     */
    public ContentSource contentSource(PublicationRepository delegate) { return delegate; }

    /**
     * Builds a new IssueListLoader2 from both shared executors and a repository fetched from the
     * provider at this moment, and returns it as the ContextLoader.
     */
    public ContextLoader contextLoader(IssueListSource loader) {
        return new IssueListLoader2(backgroundExecutor, mainThreadExecutor, publicationRepository.get());
    }

    public ContextRunnable contextRunnable(ContextTask controller) { return controller; }

    /**
     * Builds the cache over the context's Resources and AssetManager.
     */
    public DataCache dataCache() { return new DataCache(context.getResources(), context.getAssets()); }

    public Dispatcher dispatcher() { return new Dispatcher(context); }

    public DownloadProvider downloadProvider() { return new DownloadProvider(); }

    public EpubReader folioReader() { return new EpubReader(); }

    public HomeModel homeModel() { return new HomeModel(); }

    public HomeSessionController homeSessionController() { return new HomeSessionController(); }

    /**
     * Gives the response object the directory from Context.getCacheDir().
     */
    public HttpResponse httpResponse() { return new HttpResponse(context.getCacheDir()); }

    public IssueDetailsLoader issueDetailsLoader(IssueRefreshInteractor interactor) { return interactor; }

    public IssueDownloadLoader issueDownloadLoader(IssueDownloadInteractor downloader) { return downloader; }

    /**
     * Every caller gets NewsstandTemplateHelper as the layout helper, so changing the layout means
     * changing this line.
     */
    public IssueLayoutHelper issueLayoutHelper() { return new NewsstandTemplateHelper(); }

    public IssueListListener issueListListener(IssueListEvents controller) { return controller; }

    public IssueListLoader issueListLoader(IssueListController controller) { return controller; }

    public IssueLoader issueLoader(IssueLoadInteractor controller) { return controller; }

    public IssueModelLoader issueModelLoader(IssueModelController controller) { return controller; }

    public IssueOpener issueOpener(IssueLoadTask controller) { return controller; }

    public IssueTarget issueTarget(IssueParser parser) { return new IssueTarget(); }

    public IssuesPresenter issuesPresenter(IssueListInteractor controller) { return controller; }

    /**
     * Reads the device id from the DeviceManager singleton and the version name via PPUtilities on
     * each call, so both reflect the moment the object is made.
     */
    public JsonUtils jsonUtils(AppConfiguration configuration, IssueSettingsData settings) {
        return new JsonUtils(DeviceManager.getInstance().getDeviceId(), PPUtilities.getVersionName(context));
    }

    public LinkOpener linkOpener() { return new LinkOpener(); }

    public ListLoader listLoader(ListLoaderDelegate delegate) { return delegate; }

    public MediaProvider mediaProvider() { return new MediaProvider(); }

    public MenuController menuController(LibraryUtils libraryUtils) { return new MenuController(); }

    public OfflineStore offlineStore() { return new OfflineStore(); }

    public PageLoader pageLoader(PageLoadInteractor controller) { return new PageLoader(); }

    public PlatformHelper platformHelper() { return new PlatformHelper(); }

    public Presentation presentation() { return new Presentation(); }

    /**
     * A new anonymous Presenter subclass with no overridden members, so it keeps Presenter's own
     * behaviour.
     */
    public Presenter presenter() { return new Presenter() { }; }

    public Refresher refresher(RefreshDelegate delegate) { return delegate; }

    /**
     * The entity cursor goes straight into the ResourceProvider constructor.
     */
    public ResourceProvider resourceProvider(EntityCursor entityCursor) { return new ResourceProvider(entityCursor); }

    public StorageProvider storageProvider(ContentSource contentSource) { return new StorageProvider(); }

    public TaskProvider taskProvider() { return new TaskProvider(); }

    public ViewComponent viewComponent() { return new ViewComponent(); }

    /**
     * Pass-through: the PublicationController serves as the ViewerTask.
     */
    public ViewerTask viewerTask(PublicationController controller) { return controller; }
}
