/*
 * Runs a newsstand search in two phases. load() shows progress and asks the ContentSource for the
 * bundle, which fills the publication list and preselects the feed's publication; each page of
 * sections that is loaded or refreshed becomes the category list. The select methods only store
 * choices. search() copies them, loads the chosen publication's issues on the background executor,
 * filters them in the callback and posts the matches to the main thread. Once destroy() clears the
 * view, view updates are skipped.
 */
package presentation;

import android.view.View;

import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.reader.model.PPArchivedIssue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.presentation.Presenter;
import app.presentation2.PublicationView;
import content.ContentSource;
import entries.IssueEntry;
import errors.ErrorMessage;
import model.ChannelItem;
import model.Document;
import model.IssueBundle;
import model.IssuesPayload;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import viewmodel.SearchViewModel;

/**
 * Newsstand search: the publications of the content bundle (the home's, its feed, preselected), the categories
 * of its first page of sections (row 0: all, or the current channel's when one is open) and the issue types
 * (null: all) filter the issues of the chosen publication whose title holds the query. A blank query finds
 * nothing. A spinner with no choice to make (one publication, no categories) is hidden.
 */
public class SearchPresenter implements Presenter, ContentSource.Listener, ContentSource.LoadListener {
    private final ContentSource source;
    private final SearchNavigator navigator;
    private final BackgroundExecutor background;
    private final MainThreadExecutor mainThread;
    private PublicationView view;
    private SearchViewModel viewModel;
    private List<Publication> publications = new ArrayList<>();
    private Document categories = new Document();
    /**
     * Index into publications. search() reads it without a range check, so it must stay below
     * publications.size().
     */
    private int publicationIndex;
    /**
     * Row 0 stands for all categories or for the current channel, and row k stands for categories
     * item k - 1.
     */
    private int categoryIndex;
    private String type;

    public SearchPresenter(ContentSource source, SearchNavigator navigator, BackgroundExecutor background, MainThreadExecutor mainThread) {
        this.source = source;
        this.navigator = navigator;
        this.background = background;
        this.mainThread = mainThread;
    }

    public void attach(PublicationView view, SearchViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void load() {
        view.showLoading();
        // This presenter is registered as the load listener for pages (onPageLoaded, onRefreshed)
        // and also passed as the bundle listener (onLoaded, onFinished).
        source.addLoadListener(this);
        source.fetchBundle(this);
    }

    public void selectPublication(int position) {
        publicationIndex = position;
    }

    public void selectCategory(int position) {
        categoryIndex = position;
    }

    public void selectType(String type) {
        this.type = type;
    }

    public void search() {
        // Trimmed and lower-cased with Locale.ROOT, so case is ignored the same way under every
        // device locale; "  Moda " becomes "moda".
        String query = view.getSearchQuery().trim().toLowerCase(Locale.ROOT);
        view.hideKeyboard();
        // A blank query, or no publications yet, shows an empty result at once without any
        // loading.
        if (query.isEmpty() || publications.isEmpty()) {
            show(new ArrayList<>());
            return;
        }
        String publicationId = publications.get(publicationIndex).getId();
        ChannelItem channel = navigator.getCurrentChannel();
        // For example, with categoryIndex 2 the section is the title of categories item 1; with 0
        // it is the open channel's name, or null, which matches every section.
        String section = categoryIndex == 0 ? (channel == null ? null : channel.getName()) : categories.getItems().optJSONObject(categoryIndex - 1).optString("title");
        // Copied into locals so the callback filters with the choices made at this call, even if
        // the user changes them before the issues arrive.
        String issueType = type;
        view.showLoading();
        // Loading runs on the background executor and filtering runs in the callback; only the
        // final list is posted to the main thread.
        background.execute(() -> source.loadIssues(publicationId, null, new ContentSource.Callback() {
            @Override
            public void onIssuesLoaded(String id, IssuesPayload payload, List<PPArchivedIssue> archive) {
                List<IssueEntry> found = new ArrayList<>();
                for (int i = 0; i < payload.getIssueCount(); i++) {
                    JSONObject issue = payload.getIssue(i).getDataAsJsonObject();
                    // An issue matches when its title contains the query, it has the chosen
                    // section, and, if a type was chosen, its "type" equals that type exactly.
                    if (issue.optString("title").toLowerCase(Locale.ROOT).contains(query) && hasSection(issue, section)
                            && (issueType == null || issueType.equals(issue.optString("type")))) {
                        found.add((IssueEntry) new IssueEntry().setData(issue.toString()));
                    }
                }
                mainThread.post(() -> show(found));
            }

            @Override
            public void onError(ErrorMessage error) {
                SearchPresenter.this.onError(error);
            }
        }));
    }

    private static boolean hasSection(JSONObject issue, String section) {
        JSONArray sections = issue.optJSONArray("sections");
        // With a null section the loop never runs and every issue matches. Otherwise an issue
        // fails if it has no "sections" array or no section with that exact title.
        for (int i = 0; section != null && sections != null && i < sections.length(); i++) {
            if (section.equals(sections.optJSONObject(i).optString("title"))) return true;
        }
        return section == null;
    }

    private void show(List<IssueEntry> issues) {
        if (!isAttached()) return;
        viewModel.setIssues(issues);
        view.hideLoading();
        view.showResults();
    }

    @Override
    public void onLoaded(IssueBundle bundle) {
        if (!isAttached()) return;
        publications = bundle.getPublications();
        // The last publication whose id equals the feed id becomes selected; if none matches, the
        // previous index stays.
        for (int i = 0; i < publications.size(); i++)
            if (publications.get(i).getId().equals(bundle.getFeedId())) publicationIndex = i;
        if (!publications.isEmpty()) {
            view.showPublication(bundle, publications.get(publicationIndex));
            view.selectPublication(publicationIndex);
        }
        // With one publication or none there is nothing to choose, so the spinner is hidden.
        view.setPublicationSelectionVisibility(publications.size() > 1 ? View.VISIBLE : View.GONE);
        view.hideLoading();
    }

    @Override
    public void onFinished(IssueBundle bundle) {
    }

    @Override
    public void onPageLoaded(Document page) {
        mainThread.post(() -> {
            // Replaced inside the main-thread post, before the attach check, so the latest page is
            // kept even when no view is attached.
            categories = page;
            if (!isAttached()) return;
            view.showCategories(page);
            view.setCategoriesSelectionVisibility(page.getItems().length() > 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onRefreshed(Document page) {
        onPageLoaded(page);
    }

    /** Comes on any thread. */
    @Override
    public void onError(ErrorMessage error) {
        mainThread.post(() -> {
            if (!isAttached()) return;
            view.hideLoading();
            view.showMessage(error.getMessage());
        });
    }

    @Override
    public void destroy() {
        // Only the view is dropped; tasks already posted check isAttached() and then do nothing.
        view = null;
    }
}
