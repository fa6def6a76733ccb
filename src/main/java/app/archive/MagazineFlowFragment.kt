/*
 * A magazine home screen made of four module views: logged user, featured article, last issues and
 * best interview. onActivityCreated creates the loaders, registers with the content loader and
 * registers local broadcast receivers. showProduct hands the presenter this view, and appendIssues
 * stores the issue list and fetches the archive. The archive callback merges archived issues with
 * purchased transactions, then loadFeaturedArticles fetches articles on IO and posts each module's
 * show call to Main. Modules report back through onModuleLoaded until all four are done, and
 * receiver callbacks merge changes into the shared issues list and rebind the modules.
 */
package app.archive

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.Dispatcher
import settings.SettingsStore
import app.config3.AppConfiguration
import content.ContentLoader
import threading.BackgroundExecutor
import app.home.FeaturedArticleMapper
import app.home.HomeContract
import app.home.TransactionMerger
import app.home.TransactionUpdatedReceiver
import app.loader.ArchiveCallback
import app.loader.ArchiveLoader
import logging.Logger
import navigation.IssueTarget
import app.network.RalsaviaService
import app.presentation.IssuePurchaseReceiver
import app.presentation.PublicationIssueListPresenter
import app.presentation2.IssueListView
import app.presentation2.ProductView
import app.product.ProductRecord
import repository.PublicationRepository
import model.Document
import model.IssueSettingsData
import app.support.AppInjector
import app.viewmodel.IssueListViewModel
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.paperlitsp.model.PublicationModel
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity
import com.ralsavia.paperlitsp.presentation.view.component.ModuleView
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewBestInterview
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewFeaturedArticle
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLastIssues
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.PPArchivedIssue
import it.hearst.cosmopolitan.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance acts as issue list view, product view, listener for all three receivers and loading
 * listener for every module, so every callback reads and writes the same issues list.
 */
class MagazineFlowFragment : Fragment(),  IssueListView, ProductView,
    TransactionUpdatedReceiver.Listener,
    HomeContract.HomeContentMode, ModuleView.LoadingListener, IssuePurchaseReceiver.Listener {

    /**
     * Wraps each archived issue in its own IssueModel and keeps the input order; an empty list
     * gives an empty result.
     */
    private fun toIssueModels(list: ArrayList<PPArchivedIssue>): ArrayList<IssueModel> {
        val array = arrayListOf<IssueModel>()
        list.forEach { array.add(IssueModel(issue = it)) }
        return array
    }

    private fun showBestInterviewModule() {
        // The issues are copied into a new list when the coroutine runs on Main, so reassigning
        // the issues field later does not change the list the module holds, though both still
        // refer to the same IssueModel objects.
        CoroutineScope(Dispatchers.Main).launch {

            val items = ArrayList<IssueModel>()
            items.addAll(this@MagazineFlowFragment.issues)
            val params = ModuleViewBestInterview.Params(items = items)
            bestInterviewModule?.show(activity = this@MagazineFlowFragment.activity, params = params)
        }
    }

    private fun showFeaturedArticleModule(featuredArticleContentList: FeaturedArticleContentList) {

        // Reads the first issue on the calling thread, which is the IO coroutine in
        // loadFeaturedArticles; the list must have at least one issue here.
        val mainIssue = this@MagazineFlowFragment.issues[0]
        val params = ModuleViewFeaturedArticle.Params(mainIssue, featuredArticleContentList, configuration, navigator)
        CoroutineScope(Dispatchers.Main).launch {
            featuredArticleModule?.show(activity = this@MagazineFlowFragment.activity, params = params)
        }
    }

    private fun showLastIssuesModule() {
        CoroutineScope(Dispatchers.Main).launch {

            val items = ArrayList<IssueModel>()
            items.addAll(this@MagazineFlowFragment.issues)
            val params = ModuleViewLastIssues.Params(items = items)
            lastIssuesModule?.show(activity = this@MagazineFlowFragment.activity, params = params)
        }
    }


    /**
     * Runs on the IO dispatcher because the featured-articles call is made directly here. The show
     * functions that touch views post to Main themselves.
     */
    private fun loadFeaturedArticles() {

        CoroutineScope(Dispatchers.IO).launch {
            val featuredArticleList = this@MagazineFlowFragment.api.getFeaturedArticles(null)
            // Articles are attached to the issues before any module is shown, so the params built
            // next already carry them.
            FeaturedArticleMapper().attach(this@MagazineFlowFragment.issues, featuredArticleList.articles)

            // Each show call starts its own coroutine on Main, so the modules are shown after this
            // IO block has finished queuing them.
            showLoggedUserModule()
            showFeaturedArticleModule(featuredArticleContentList = featuredArticleList)
            showBestInterviewModule()
            showLastIssuesModule()
        }
    }

    private fun showLoggedUserModule() {

        CoroutineScope(Dispatchers.Main).launch {
            // The first issue is read when the Main coroutine runs, not when it is posted.
            val todayIssue = this@MagazineFlowFragment.issues[0]
            val params = ModuleViewLoggedUser.Params(issue = todayIssue, config = configuration)
            loggedUserModule?.show(activity = this@MagazineFlowFragment.activity, params = params)
        }
    }

    /**
     * Created in onActivityCreated; until then fetchArchive does nothing and the archive callback
     * never runs.
     */
    private var archiveLoader: ArchiveLoader? = null

    private fun fetchArchive(list: ArrayList<PPArchivedIssue>) {
        // The loader's result goes through onArchiveFetched to onArchiveReady, which drives the
        // rest of the module loading.
        val callback = ArchiveCallback { archive -> onArchiveFetched(archive) }
        this.archiveLoader?.fetch(callback, list)
    }

    private fun onArchiveFetched(archive: ArrayList<PPArchivedIssue>) {
        onArchiveReady(archive)
    }

    private fun onArchiveReady(archive: ArrayList<PPArchivedIssue>) {
        val models = toIssueModels(archive)
        // The purchased transactions are read from the settings store each time an archive
        // arrives, so a merge always uses the latest stored list.
        val transactionList = PurchasedTransactionList(list = this.purchasedTransactions.getTransactions())
        // Local models are merged with the archive models before the featured articles are loaded,
        // so the modules are built from the merged issues.
        TransactionMerger(config = configuration, transactions = transactionList).merge(localModels = this.issues, remoteModels = models)
        this.loadFeaturedArticles()
    }

    private var contentLoader: ContentLoader? = null
    /**
     * Set by showProduct and read by appendIssues to get the archive issues; while it is null no
     * archive fetch starts.
     */
    private var publicationIssues: ProductRecord? = null

    @Inject
    lateinit var api: RalsaviaService
    /**
     * Shared state: appendIssues replaces it with the presenter's list, while onIssueSelected and
     * markDownloaded change it in place.
     */
    private var issues: MutableList<IssueModel> = arrayListOf()

    @Inject
    lateinit var issueSettingsData: IssueSettingsData

    @Inject
    lateinit var configuration: AppConfiguration

    // Local broadcast receivers

    private var transactionUpdatedReceiver: TransactionUpdatedReceiver? = null
    private var issueDownloadedReceiver: HomeContract? = null
    private var issuePurchaseReceiver: IssuePurchaseReceiver? = null


    /**
     * The receivers are registered only when isPaywallEnabled() returns false. If the fragment has
     * no activity, the manager is null and registration is skipped, but the fields still point to
     * the new receivers. Each call builds new receivers and overwrites the fields.
     */
    private fun registerReceivers() {
        val localBroadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }


        if (configuration.isPaywallEnabled() == false) {
            val transactionReceiver =
                TransactionUpdatedReceiver(listener = this, configuration = configuration, purchasedTransactions = this.purchasedTransactions)
            transactionUpdatedReceiver = transactionReceiver
            val filter = IntentFilter("BillingService.transactionsUpdated")
            localBroadcastManager?.registerReceiver(transactionReceiver, filter)
            Logger.log("MagazineFlowFragment - Registered transactionUpdatedReceiver")

            val downloadedReceiver = HomeContract(listener = this, configuration = configuration, purchasedTransactions = this.purchasedTransactions)
            issueDownloadedReceiver = downloadedReceiver
            localBroadcastManager?.registerReceiver(downloadedReceiver, IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"))
            Logger.log("MagazineFlowFragment - Registered issueDownloadedReceiver")

            val purchaseReceiver = IssuePurchaseReceiver(listener = this, configuration = configuration, purchasedTransactions = this.purchasedTransactions)
            issuePurchaseReceiver = purchaseReceiver
            localBroadcastManager?.registerReceiver(purchaseReceiver, IntentFilter("PaywallTransactionUpdatedReceiver.purchasedCompleted"))
            Logger.log("MagazineFlowFragment - Registered issuePurchaseReceiver")
        }
    }

    override fun getIssueList() = issues

    /**
     * Linear search that returns the first issue matching both ids, or null when none matches or
     * the list is empty.
     */
    override fun findIssue(publicationId: String?, issueId: String?): IssueModel? {
        for (issue in issues) {
            if (issue.matches(issuesId = publicationId, issueId = issueId)) {
                return issue
            }
        }
        return null
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {
    }

    override fun showIssues(issues: MutableList<IssueModel>?) {
    }

    /**
     * A null list is ignored. Otherwise the caller's list is kept by reference, not copied, so
     * later changes on either side are shared.
     */
    override fun appendIssues(issues: MutableList<IssueModel>?) {
        if (issues == null) return
        this.issues = issues
        CoroutineScope(Dispatchers.Main).launch {

            // The archive fetch starts only if showProduct has stored a record that has archive
            // issues.
            val archiveIssues = this@MagazineFlowFragment.publicationIssues?.getArchiveIssues()
            if (archiveIssues != null) {

                val items = ArrayList<PPArchivedIssue>()
                items.addAll(archiveIssues)
                this@MagazineFlowFragment.fetchArchive(items)

            }
        }


    }

    override fun refreshIssues() {
    }

    override fun showNoIssues() {
        // Hides the progress bar and shows the empty-state view; the content view stays as it was.
        this.progressBar?.visibility = View.GONE
        view?.findViewById<View>(R.id.magazine_template_no_issues)?.visibility = View.VISIBLE
    }

    override fun onModuleLoaded(moduleType: ModuleView.ModuleType) {
        // Removing a type that was already removed leaves the list unchanged. For example, after
        // SSO, featured article and last issue have reported, only BEST_INTERVIEW_MODULE remains,
        // and its report empties the list and reveals the content.
        moduleTypes.remove(moduleType)
        if (moduleTypes.isEmpty()) {
            this.progressBar?.visibility = View.GONE
            this.contentView?.visibility = View.VISIBLE
        }
    }

    private fun refreshModules() {
        // Read on the caller's thread before the four coroutines are posted; the list must not be
        // empty.
        val featuredIssue = issues[0]
        CoroutineScope(Dispatchers.Main).launch {
            this@MagazineFlowFragment.loggedUserModule?.update(issue = featuredIssue, config = this@MagazineFlowFragment.configuration)
        }
        CoroutineScope(Dispatchers.Main).launch {
            this@MagazineFlowFragment.featuredArticleModule?.bind(issue = featuredIssue)
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Inside the coroutine, issues is read from the field when it runs, so a list stored
            // by appendIssues in the meantime is the one that gets bound.
            this@MagazineFlowFragment.lastIssuesModule?.bind(items = issues)
        }
        CoroutineScope(Dispatchers.Main).launch {
            this@MagazineFlowFragment.bestInterviewModule?.bind(items = issues)

        }
    }

    private var progressBar: ProgressBar? = null
    private var contentView: ViewGroup? = null
    /**
     * The module fields stay null until onCreateView finds them, and every call on them is
     * null-safe, so a missing module is skipped.
     */
    private var loggedUserModule: ModuleViewLoggedUser? = null
    private var featuredArticleModule: ModuleViewFeaturedArticle? = null
    private var lastIssuesModule: ModuleViewLastIssues? = null
    private var bestInterviewModule: ModuleViewBestInterview? = null
    private lateinit var viewModel: IssueListViewModel


    // Modules still loading; the content is shown once all of them reported back
    private val moduleTypes = arrayListOf(
        ModuleView.ModuleType.SSO_MODULE,
        ModuleView.ModuleType.FEATURED_ARTICLE_MODULE,
        ModuleView.ModuleType.LAST_ISSUE_MODULE,
        ModuleView.ModuleType.BEST_INTERVIEW_MODULE
    )

    @Inject
    lateinit var navigator: IssueTarget

    @Inject
    lateinit var purchasedTransactions: SettingsStore

    @Inject
    lateinit var publicationRepository: PublicationRepository

    @Inject
    lateinit var backgroundExecutor: BackgroundExecutor

    @Inject
    lateinit var publicationIssueListPresenter: PublicationIssueListPresenter



    /**
     * The analytics dispatcher lives in the companion, so it is shared by every instance and keeps
     * the last value that create or setAnalytics stored.
     */
    companion object Factory {

        private var analytics: Dispatcher? = null

        fun create(analytics: Dispatcher): MagazineFlowFragment {
            this.setAnalytics(analytics)
            return MagazineFlowFragment()
        }

        fun setAnalytics(analytics: Dispatcher?) {
            this.analytics = analytics
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that configuration and the other injected fields are ready before
        // onActivityCreated and registerReceivers use them.
        AppInjector.injectMagazineFlowFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val layout = R.layout.fragment_magazine_template6
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(layout, container, false)

        this.progressBar = view.findViewById(R.id.magazine_template_progress)
        this.contentView = view.findViewById(R.id.magazine_template_content)




        this.loggedUserModule = view.findViewById(R.id.module_sso)
        // Each module gets this fragment as its loading listener, which is how moduleTypes is
        // emptied and the content is revealed.
        this.loggedUserModule?.setLoadingListener(listener = this)

        featuredArticleModule = view.findViewById(R.id.module_featured_article)
        featuredArticleModule?.setLoadingListener(listener = this)

        lastIssuesModule = view.findViewById(R.id.module_last_issue)
        lastIssuesModule?.setLoadingListener(listener = this)

        bestInterviewModule = view.findViewById(R.id.module_best_interview)
        bestInterviewModule?.setLoadingListener(listener = this)



        return view

    }







    override fun showProduct(publicationIssues: ProductRecord?, issueId: String?, issueShelfStatus: Document?) {
        // Returns early when the fragment is detached, so the presenter is not given a view that
        // is no longer attached.
        if (isDetached) {
            return
        }
        this.publicationIssues = publicationIssues
        // The first entry of the record is cast to PublicationModel; a null record gives a null
        // publication and so a null id passed to loadIssues.
        val publication = publicationIssues?.get(0) as PublicationModel?
        viewModel = ViewModelProvider(this).get(IssueListViewModel::class.java)
        // ViewModelProvider(this) returns the same view model for this fragment on every call, so
        // repeated calls attach the presenter to the same instance.
        publicationIssueListPresenter.attachView(this, viewModel)
        publicationIssueListPresenter.loadIssues(publication?.id)
    }


    /**
     * archiveLoader and contentLoader are created only once, but register, load and
     * registerReceivers run on every call. The host activity must be a PPNativeHomeActivity, or
     * the cast throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (archiveLoader == null) {
            this.archiveLoader = ArchiveLoader(context = this@MagazineFlowFragment.context)
        }

        if (this.contentLoader == null) {
            this.contentLoader = (this@MagazineFlowFragment.activity as PPNativeHomeActivity).getContentLoader()
        }
        this.contentLoader?.register(listener = this)
        // Passes the analytics held by the companion. It is null unless create or setAnalytics
        // set it first.
        this.contentLoader?.load(this@MagazineFlowFragment.activity as PPNativeHomeActivity, analytics = analytics)
        this.registerReceivers()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        val localBroadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }

        // Uses the same paywall check as registerReceivers, so only receivers that could have been
        // registered are unregistered. The fields are not cleared, and the next registerReceivers
        // replaces them.
        if (configuration.isPaywallEnabled() == false) {
            issueDownloadedReceiver?.let {
                localBroadcastManager?.unregisterReceiver(it)
                Logger.log("MagazineFlowFragment - Unregistered issueDownloadedReceiver")
            }
            transactionUpdatedReceiver?.let {
                localBroadcastManager?.unregisterReceiver(it)
                Logger.log("MagazineFlowFragment - Unregistered transactionUpdatedReceiver")
            }

            issuePurchaseReceiver?.let {
                localBroadcastManager?.unregisterReceiver(it)
                Logger.log("MagazineFlowFragment - Unregistered issuePurchaseReceiver")
            }
        }
    }

    override fun onIssueSelected(activity: FragmentActivity?, selectedIssue: IssueModel?) {
        // Only the first issue matching the selected one's ids is replaced. Then the modules are
        // rebound and the issue is opened. When nothing matches, the list stays as it was and no
        // navigation happens.
        selectedIssue?.let {


            for (i in 0 until this.issues.size) {
                val issue = this.issues[i]
                if (issue.matches(issuesId = selectedIssue.publicationId, issueId = selectedIssue.issueId)) {
                    this.issues[i] = selectedIssue
                    refreshModules()
                    navigator.openIssue(activity, selectedIssue, 0)
                    return
                }
            }

        }
    }

    /**
     * Every local issue gets merge called with every downloaded issue. For example, 10 local
     * issues and 2 downloaded ones give 20 merge calls.
     */
    private fun markDownloaded(downloadedIssue: List<IssueModel>) {
        this.issues.forEach { issue ->
            downloadedIssue.forEach { downloaded ->

                issue.merge(otherIssue = downloaded)
            }
        }
    }

    /**
     * Downloads and updates take the same path: the changes are merged into the shared list and
     * then all four modules are rebound.
     */
    override fun onIssuesDownloaded(downloadedIssue: MutableList<IssueModel>) {
        markDownloaded(downloadedIssue = downloadedIssue)
        refreshModules()
    }

    override fun onIssuesUpdated(changedIssues: MutableList<IssueModel>) {
        markDownloaded(downloadedIssue = changedIssues)
        refreshModules()
    }
}
