/*
 * Owns an empty frame and rebuilds all of its contents through build whenever the template, the
 * issues or the message change, but only while it has a view, an activity and is resumed. The home
 * activity's content loader delivers publications to showProduct. showProduct keeps the earlier
 * choice or picks the first publication, then attaches the presenter and requests that
 * publication's issues. The presenter answers through IssueListView callbacks that store the
 * issues or a message and rebuild. Both adapters are inner classes that read the fragment's
 * issues, publications and publicationId directly, so they see whatever those fields hold at bind
 * time.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.archive.TemplatedFragment;
import app.config3.ItemBinder;
import app.presentation.PublicationIssueListPresenter;
import app.presentation2.IssueLayoutHelper;
import app.presentation2.IssueListView;
import app.presentation2.ProductView;
import app.product.ProductRecord;
import app.support.AppInjector;
import app.viewmodel.IssueListViewModel;
import it.hearst.cosmopolitan.R;
import model.Document;
import navigation.IssueTarget;
import widget.IssueWidget;

/**
 * The newsstand page of every template but 6: the template's container with the issues of the chosen
 * publication in the template's list and cells, its header, banner and publication list. The page is built
 * anew for the template chosen in the home's menu.
 */
public class NewstandTabbedContainerFragment extends TemplatedFragment implements ProductView, IssueListView {
    @Inject
    public IssueLayoutHelper layoutHelper;
    @Inject
    public ItemBinder itemBinder;
    @Inject
    public IssueTarget navigator;
    @Inject
    public PublicationIssueListPresenter presenter;
    private FrameLayout root;
    /**
     * Not final, because showIssues swaps in the presenter's list and showMessage a fresh empty
     * one; IssueAdapter reads whichever list is current.
     */
    private List<IssueModel> issues = new ArrayList<>();
    /**
     * Final and refilled in place by showProduct; PublicationAdapter reads it directly.
     */
    private final List<PublicationModel> publications = new ArrayList<>();
    /**
     * Null until the first publications arrive or selectPublication sets it. build also shows it
     * as the header text, and each publication row compares against it.
     */
    private String publicationId;
    /**
     * When non-null, build shows it in the no-issues view. showIssues resets it to null and
     * showMessage sets it.
     */
    private String message;

    public static NewstandTabbedContainerFragment newInstance(int template) {
        NewstandTabbedContainerFragment fragment = new NewstandTabbedContainerFragment();
        Bundle args = new Bundle();
        args.putInt("TemplatedFragment.selectedTemplate", template);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.injectNewsstandTabs(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame: build adds all content, and a null root later marks the view as gone.
        root = new FrameLayout(inflater.getContext());
        return root;
    }

    /** The home's content gives the publications; the first one's issues are loaded. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws for any other host, so this page works only inside PPNativeHomeActivity.
        PPNativeHomeActivity home = (PPNativeHomeActivity) requireActivity();
        // Registered before load is called, so the results of this load can reach showProduct.
        home.getContentLoader().register(this);
        home.getContentLoader().load(home, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds each time the page comes to the front, which picks up any changes that arrived
        // while build was skipping.
        build();
    }

    @Override
    public void onDestroyView() {
        // The binder lets go of the views before root is dropped. A null root then turns every
        // later build and showProduct into a no-op.
        itemBinder.unbind(root);
        root = null;
        super.onDestroyView();
    }

    @Override
    public void setSelectedTemplate(int selectedTemplate) {
        // The template is stored first and then the page is rebuilt in it. If the fragment is not
        // resumed, build skips and onResume lays it out later.
        super.setSelectedTemplate(selectedTemplate);
        build();
    }

    @Override
    public void showProduct(ProductRecord record, String productId, Document model) {
        // Before the view exists, after onDestroyView, or for a null record, the stored
        // publications are left as they were.
        if (root == null || record == null) {
            return;
        }
        publications.clear();
        // Every record entry must be a PublicationModel, since each one is cast on the way in.
        for (int i = 0; i < record.size(); i++) {
            publications.add((PublicationModel) record.get(i));
        }
        // An earlier choice survives new content, so only a delivery that arrives with nothing
        // chosen picks the first entry. For example, publications p1 and p2 with nothing chosen
        // select p1.
        if (publicationId == null && !publications.isEmpty()) {
            publicationId = publications.get(0).getId();
        }
        // Attached on every delivery, with an IssueListViewModel scoped to this fragment.
        presenter.attachView(this, new ViewModelProvider(this).get(IssueListViewModel.class));
        // With an empty record and no earlier choice, this asks for issues with a null id.
        presenter.loadIssues(publicationId);
    }

    /** Shows the publication's issues: tapped in the bar, or picked on the home (kept for the publications still to come). */
    public void selectPublication(String id) {
        // The id is kept even before publications arrive, so the later showProduct loads it
        // instead of the first entry.
        publicationId = id;
        // Until publications arrive the presenter has not been attached here, so loading waits for
        // showProduct.
        if (!publications.isEmpty()) {
            presenter.loadIssues(id);
        }
    }

    @Override
    public void appendIssues(List<IssueModel> issues) {
        // Appended issues are not merged: the given list replaces the current one, just as
        // showIssues does.
        showIssues(issues);
    }

    @Override
    public void showIssues(List<IssueModel> issues) {
        this.issues = issues;
        message = null;
        build();
    }

    @Override
    public void showNoIssues() {
        // isAdded guards getString, which needs the fragment attached to a context.
        if (isAdded()) {
            showMessage(getString(R.string.sp_magazine_no_issues));
        }
    }

    @Override
    public void showMessage(String message) {
        // A message clears the issues, so the rebuild shows no issue cells and no banner.
        issues = new ArrayList<>();
        this.message = message;
        build();
    }

    @Override
    public void refreshIssues() {
        build();
    }

    /**
     * This page shows no loading indicator: both loading callbacks are empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /** Lays the page out in the selected template: its container, list, cells, header, banner and publications. */
    private void build() {
        FragmentActivity activity = getActivity();
        // Skips while the view is gone, the activity is detached or the fragment is not resumed;
        // onResume builds again afterwards.
        if (root == null || activity == null || !isResumed()) {
            return;
        }
        int template = getSelectedTemplate();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The old binding and views are removed before the template's layout is inflated again, so
        // nothing from the previous template remains.
        itemBinder.unbind(root);
        root.removeAllViews();
        root.setBackground(null);
        // The root is bound for the template before the container layout is inflated into it.
        layoutHelper.bindView(template, itemBinder, root, activity);
        inflater.inflate(layoutHelper.getTabbedContainerLayout(template), root, true);

        // Every template's container layout must hold this id, since addView is called on the
        // result without a check.
        ViewGroup container = root.findViewById(layoutHelper.getTabbedContainerId(template));
        View list = inflater.inflate(layoutHelper.getIssueListLayout(template), container, false);
        container.addView(list);
        RecyclerView issueList = list.findViewById(R.id.newsstand_issue_list);
        // IssueAdapter later casts this manager to LinearLayoutManager to read its orientation, so
        // the helper must return that class or a subclass of it.
        issueList.setLayoutManager(layoutHelper.createGridLayoutManager(template, activity));
        // A new adapter on each build, so cells are created fresh for the issues current at this
        // moment.
        issueList.setAdapter(new IssueAdapter(template, activity));
        PPTextView noIssues = list.findViewById(R.id.newsstand_no_issues);
        // The no-issues view is made visible only here, so with no message it keeps the visibility
        // its layout declares.
        if (message != null) {
            noIssues.setText(message);
            noIssues.setVisibility(View.VISIBLE);
            layoutHelper.bindTitleViews(template, noIssues, null, itemBinder, activity);
        }

        TextView header = root.findViewById(R.id.newsstand_header);
        // The header is filled only when the template has one and its layout holds the view; its
        // text is the publication id itself.
        if (header != null && layoutHelper.hasHeader(template)) {
            header.setText(publicationId);
            layoutHelper.bindHeader(itemBinder, header, activity);
        }
        View selection = root.findViewById(R.id.fragment_tabbed_container_publication_selection_button);
        if (selection != null) {
            // The cast relies on the home activity, just as onViewCreated does.
            selection.setOnClickListener(v -> ((PPNativeHomeActivity) activity).showPublicationSelection());
        }
        // The newsstand page is no tab of the home's own, so no tab keeps the banner away.
        if (!issues.isEmpty() && layoutHelper.shouldShowBanner(activity, template, null)) {
            // The template may supply its own banner container. When it returns null, the layout's
            // newsstand_banner view is used, and that view must then exist.
            ViewGroup banners = layoutHelper.createBannersContainer(activity, template);
            if (banners == null) {
                banners = root.findViewById(R.id.newsstand_banner);
            }
            // The first issue becomes the banner and is bound at position 0.
            IssueWidget banner = layoutHelper.createIssueView(template, activity, issues.get(0), navigator, 0, null);
            banners.addView(banner);
            layoutHelper.bindBanner(template, activity, itemBinder, new SPViewHolder(banner), 0);
        }

        // The publication list uses the same fallback: the template's bottom bar when it makes
        // one, otherwise the layout's newsstand_publications slot.
        ViewGroup bar = layoutHelper.createBottomBar(activity, template);
        ViewGroup slot = bar != null ? bar : root.findViewById(R.id.newsstand_publications);
        RecyclerView publicationList = (RecyclerView) inflater.inflate(layoutHelper.getPublicationListLayout(template), slot, false);
        slot.addView(publicationList);
        // The staggered layout is created with the current publication count, so a rebuild is
        // needed for a new count to take effect.
        publicationList.setLayoutManager(layoutHelper.createStaggeredLayoutManager(activity, template, publications.size()));
        publicationList.setAdapter(new PublicationAdapter(template, activity));
    }

    /** The issues, each in the template's cell, coloured as the template colours its cards. */
    private class IssueAdapter extends RecyclerView.Adapter<SPViewHolder> {
        private final int template;
        private final FragmentActivity activity;

        IssueAdapter(int template, FragmentActivity activity) {
            this.template = template;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is never reused across positions,
            // and onCreateViewHolder receives the position as its viewType. For example, three
            // issues give types 0, 1 and 2.
            return position;
        }

        @Override
        public SPViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The viewType parameter is the position, as set by getItemViewType, so the cell is
            // created for that exact issue.
            IssueWidget cell = layoutHelper.createIssueDecorator(template, activity, issues.get(position), navigator, null);
            // In horizontal lists each cell wraps its content in width; in vertical lists it
            // stretches across the list. Either way the height wraps the content.
            boolean across = ((LinearLayoutManager) ((RecyclerView) parent).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            cell.setLayoutParams(new RecyclerView.LayoutParams(across ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SPViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(SPViewHolder holder, int position) {
            // Binding styles only the card and its title views; the issue data itself was set when
            // the cell was created for this position.
            layoutHelper.bindCard(template, activity, itemBinder, holder, position);
            PPTextView title = holder.itemView.findViewById(R.id.issue_element_title);
            layoutHelper.bindTitleViews(template, title, holder.itemView.findViewById(R.id.issue_element_state), itemBinder, activity);
            layoutHelper.styleText(template, title);
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's current list. A new list arrives only together with a rebuild,
            // and the rebuild makes a new adapter.
            return issues.size();
        }
    }

    /** The publications; the one whose issues are shown is marked, a tap shows another one's. */
    private class PublicationAdapter extends RecyclerView.Adapter<SPViewHolder> {
        private final int template;
        private final FragmentActivity activity;

        PublicationAdapter(int template, FragmentActivity activity) {
            this.template = template;
            this.activity = activity;
        }

        @Override
        public SPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SPViewHolder(LayoutInflater.from(activity).inflate(layoutHelper.getPublicationItemLayout(template), parent, false));
        }

        @Override
        public void onBindViewHolder(SPViewHolder holder, int position) {
            // The id is both the name shown in the row and the key used for selection.
            String id = publications.get(position).getId();
            ((TextView) holder.itemView.findViewById(R.id.publication_name_text)).setText(id);
            layoutHelper.bindViewHolder(activity, itemBinder, holder, position);
            // A row is marked when its id equals publicationId; a null publicationId marks no row.
            layoutHelper.bindPublicationRow(activity, template, id.equals(publicationId), holder.itemView, itemBinder);
            // A tap only stores the id and asks the presenter for issues; the rows are redrawn
            // only when build runs again.
            holder.itemView.setOnClickListener(v -> selectPublication(id));
        }

        @Override
        public int getItemCount() {
            return publications.size();
        }
    }
}
