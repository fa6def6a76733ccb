/*
 * Runs a modal search dialog over issues. The fragment is the view half of a presenter pair: it
 * shows spinners for publication, category and type, a query box and a result list, and
 * SearchPresenter drives it through the PublicationView callbacks. Setup is split across the
 * lifecycle. onCreate injects, gets the SearchViewModel and attaches the presenter; onCreateView
 * binds views and builds the issue list and type spinner; onActivityCreated calls presenter.load,
 * and onResume calls presenter.resume. Results come back through showResults, which reads the
 * issues and the count from the shared view model. Spinner selections reach the presenter only
 * while presenter.isAttached() holds.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.presentation.view.adapter.SearchIssueListAdapter;
import com.ralsavia.reader.util.PPUtilities;
import com.ralsavia.reader.view.PPTextView;

import app.presentation2.PublicationView;

import app.support.AppInjector;

import model.Document;
import model.IssueBundle;

import images.ImageLoader;
import presentation.SearchPresenter;

import app.archive.ModalDialogFragment;
import ui.SearchCategoryAdapter;
import app.archive.SearchPublicationAdapter;

import viewmodel.SearchViewModel;

import it.hearst.cosmopolitan.R;

public class SearchNewsstandDialogFragment extends ModalDialogFragment implements PublicationView {
    /**
     * Filled by SearchNewsstandDialogFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind; each field is null before that point.
     */
    @BindView(R.id.results_found) PPTextView resultsFound;
    @BindView(R.id.publication_selection) AppCompatSpinner publicationSelection;
    @BindView(R.id.categories_selection) AppCompatSpinner categoriesSelection;
    @BindView(R.id.type_selection) AppCompatSpinner typeSelection;
    @BindView(R.id.search) EditText search;
    @BindView(R.id.issues_listview) RecyclerView listView;
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.loading_progress) View loadingProgress;

    /**
     * Set by AppInjector.injectSearchDialog inside initViewModel, so every presenter call in this
     * class assumes onCreate has already run.
     */
    @Inject
    SearchPresenter presenter;
    @Inject
    ImageLoader imageLoader;

    /**
     * Scoped to this fragment by ViewModelProviders, so it survives configuration changes; it
     * holds the issues and result count that showResults reads.
     */
    private SearchViewModel viewModel;
    private SearchIssueListAdapter issuesAdapter;
    private SearchPublicationAdapter publicationAdapter;
    private SearchCategoryAdapter categoryAdapter;
    private SearchTypeAdapter typeAdapter;
    /**
     * Created in onCreate on the calling thread's looper. The open and select methods post through
     * it, so their spinner action runs in a later message rather than inside the presenter's call.
     */
    private Handler handler;

    /**
     * Order matters: injection must fill presenter before attach is called, and the view model
     * must exist before it is handed to the presenter.
     */
    private void initViewModel() {
        AppInjector.injectSearchDialog(this);
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        presenter.attach(this, viewModel);
    }

    /**
     * Android recreates fragments through this no-argument constructor, so nothing may be passed
     * in through constructor parameters.
     */
    public SearchNewsstandDialogFragment() {
        // Required empty public constructor
    }

    private void onCloseClicked(View view){
        dismiss();
    }

    /**
     * performClick on a spinner opens its drop-down list as if the user had tapped it.
     */
    private void openCategories() {
        categoriesSelection.performClick();
    }

    private void openPublications() {
        publicationSelection.performClick();
    }

    /**
     * Wired to the query box's editor action by the view binding. Returning true tells the
     * EditText that the action was handled.
     */
    @OnEditorAction(R.id.search)
    public boolean search(){
        presenter.search();

        return true;
    }

    private void selectPublicationPosition(int position){
        publicationSelection.setSelection(position);
    }

    public static SearchNewsstandDialogFragment newInstance() {
        return new SearchNewsstandDialogFragment();
    }

    /**
     * Puts the view model's count into the format string; for example, a count of 12 fills the
     * resource's placeholder.
     */
    private void updateResultsText() {
        resultsFound.setText(String.format(getString(R.string.sp_search_total_results), viewModel.getResultCount()));
    }

    /**
     * The selected position indexes SearchTypeAdapter's type list, so the adapter rows and that
     * list must keep the same order. The adapter's second constructor argument is passed as null.
     */
    private void setupTypeSelection() {
        typeAdapter = new SearchTypeAdapter(requireContext(), null);
        typeSelection.setAdapter(typeAdapter);
        typeSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent,  View view, int position, long id) {
                // A spinner reports its initial selection once an adapter is set, so this guard
                // keeps those callbacks from reaching a presenter that is not attached.
                if (presenter.isAttached()){
                    presenter.selectType(SearchTypeAdapter.Companion.getTypes().get(position));
                    typeAdapter.selectPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });
    }

    /**
     * Replaces the publication spinner's adapter and listener on each call, and does nothing when
     * no context is available, for example when the fragment is detached.
     */
    @Override
    public void showPublication( IssueBundle issue,  Publication publication) {
        Context context = getContext();

        if (context != null){
            publicationAdapter = new SearchPublicationAdapter(issue, publication, context);
            publicationSelection.setAdapter(publicationAdapter);
            publicationSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent,  View view, int position, long id) {
                    if (presenter.isAttached()) {
                        presenter.selectPublication(position);
                        // The adapter's own selected index is updated after the presenter's, then
                        // notifyDataSetChanged redraws the rows to show it.
                        publicationAdapter.selectPublication(position);
                        publicationAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
        }
    }

    /**
     * Casts the fragment's root view to ViewGroup. getView is null before onCreateView and after
     * the view is destroyed.
     */
    @Override
    public void hideKeyboard() {
        PPUtilities.hideKeyboard(getContext(), (ViewGroup) getView());
    }

    /**
     * showLoading and hideLoading toggle the progress view and the result count in opposite
     * directions, so only one of them shows at a time.
     */
    @Override
    public void showLoading() {
        this.loadingProgress.setVisibility(View.VISIBLE);
        this.resultsFound.setVisibility(View.GONE);
    }

    @Override
    public void setCategoriesSelectionVisibility(int visibility) {
        categoriesSelection.setVisibility(visibility);
    }

    /**
     * Works like showPublication, but for categories: each call builds a new adapter and listener,
     * and nothing happens without a context.
     */
    @Override
    public void showCategories( Document issue) {
        Context context = getContext();

        if (context != null){
            categoryAdapter = new SearchCategoryAdapter(context, issue);
            categoriesSelection.setAdapter(categoryAdapter);
            categoriesSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent,  View view, int position, long id) {
                    if (presenter.isAttached()){
                        presenter.selectCategory(position);
                        categoryAdapter.selectPosition(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
        }
    }

    @Override
    public void setPublicationSelectionVisibility(int visibility) {
        // As in setCategoriesSelectionVisibility, the value is a visibility constant, here for the
        // publication spinner.
        publicationSelection.setVisibility(visibility);
    }

    /**
     * Returns the raw, untrimmed text of the query box, which is empty when nothing has been
     * typed.
     */
    @Override
    public String getSearchQuery() {
        return search.getText().toString();
    }

    @Override
    public void showMessage( String msg) {

    }

    /**
     * Uses handler, so it must not be called before onCreate.
     */
    @Override
    public void openPublicationSelection() {
        handler.post(() -> openPublications());
    }

    /**
     * Needs issuesAdapter from onCreateView. The whole list is replaced and redrawn rather than
     * compared item by item.
     */
    @Override
    public void showResults() {
        updateResultsText();

        issuesAdapter.setIssues(viewModel.getIssues());
        issuesAdapter.notifyDataSetChanged();
    }

    /**
     * Loading starts here, after onCreateView has bound the views that the presenter will update.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.load();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();
        handler = new Handler();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_newsstand, container, false);

        ButterKnife.bind(this, view);

        setTintedClickListener(close, R.color.primary_tint_color_1, this::onCloseClicked);

        // Passing this::dismiss as the third argument lets the list adapter close the dialog.
        issuesAdapter = new SearchIssueListAdapter(getActivity(), imageLoader, this::dismiss);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(issuesAdapter);

        // Only the type spinner is filled here; the publication and category adapters arrive later
        // through showPublication and showCategories.
        setupTypeSelection();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released in onDestroy, as it was attached in onCreate, so a view
        // recreated without a new onCreate still has it.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume(getContext());
    }

    @Override
    public void openCategorySelection() {
        handler.post(() -> openCategories());
    }

    /**
     * Posted like the open methods, so setSelection runs after any adapter set earlier in the same
     * message.
     */
    @Override
    public void selectPublication(int index) {

        handler.post(() -> selectPublicationPosition(index));
    }

    @Override
    public void hideLoading() {
        this.loadingProgress.setVisibility(View.GONE);
        this.resultsFound.setVisibility(View.VISIBLE);
    }
    
}
