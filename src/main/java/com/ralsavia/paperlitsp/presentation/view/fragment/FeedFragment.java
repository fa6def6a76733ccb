/*
 * Builds its own column of a hidden progress bar, a status line and a section list, and drives it
 * through an injected PagerPresenter that calls back through FeedView. The page number stored by
 * newInstance is selected once the view exists. The presenter is resumed on every onResume and
 * destroyed together with the view rather than the fragment. Each response replaces the list with
 * one title row per entry of its sections array, and status text appears only for errors or an
 * empty feed.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;

import javax.inject.Inject;

import app.presentation.PagerPresenter;
import app.presentation2.FeedView;
import app.support.AppInjector;
import it.hearst.cosmopolitan.R;
import model.IssueResponse;

/** The paged feed: the sections of the issue whose number it is given, through the component's PagerPresenter. */
public class FeedFragment extends Fragment implements FeedView {
    /**
     * Argument key for the page number: newInstance writes it and onViewCreated reads it.
     */
    private static final String ARG_PAGE = "page";
    @Inject
    public PagerPresenter presenter;
    private LinearLayout sections;
    private TextView status;
    private ProgressBar progress;

    public static FeedFragment newInstance(int page) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.injectFeedFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(inflater.getContext());
        progress = new ProgressBar(inflater.getContext());
        // Hidden until showLoading is called; the status line starts with no text.
        progress.setVisibility(View.GONE);
        sections = new LinearLayout(inflater.getContext());
        sections.setOrientation(LinearLayout.VERTICAL);
        column.addView(progress);
        column.addView(status);
        column.addView(sections);
        return column;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attached here rather than in onCreate because every callback touches views that exist
        // only after onCreateView.
        presenter.attachView(this);
        // requireArguments throws if the fragment was not made through newInstance, since only
        // that path sets the page argument.
        presenter.selectPage(requireArguments().getInt(ARG_PAGE));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume(getContext());
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed with the view, so a fragment whose view is recreated attaches
        // it again in onViewCreated.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void showSection(IssueResponse section) {
        // Delegates to addSection, so showing a section also clears what was listed before.
        addSection(section);
    }

    /** Lists the response's sections by title: a response holds the issue's whole feed, so it replaces the list. */
    @Override
    public void addSection(IssueResponse section) {
        clearFeed();
        JSONArray list = section.getDataAsJsonObject().optJSONArray("sections");
        // When sections is missing or not an array, optJSONArray gives null and the loop adds
        // nothing. For example, a sections array with titles A and B gives two rows, A then B.
        for (int i = 0; list != null && i < list.length(); i++) {
            TextView title = new TextView(getContext());
            title.setText(list.optJSONObject(i).optString("title"));
            sections.addView(title);
        }
        // Clears any earlier error or no-sections text once the sections are listed.
        status.setText("");
    }

    @Override
    public void showEmpty() {
        // Clears the list but leaves the status line as it was, unlike renderNoFeedList.
        clearFeed();
    }

    /** The issue's publication changed: the feed loads again. */
    @Override
    public void refreshFeed() {
        presenter.resetPager(false);
    }

    @Override
    public void clearFeed() {
        sections.removeAllViews();
    }

    @Override
    public void showErrorView() {
        status.setText(R.string.feed_error);
    }

    @Override
    public void renderNoFeedList() {
        clearFeed();
        // The list is emptied before the text is set, so the no-sections text never appears beside
        // stale rows.
        status.setText(R.string.feed_no_sections);
    }

    @Override
    public void setSelectedPosition(int position) {
        // Goes back to the presenter through the same call that onViewCreated makes with the
        // argument page.
        presenter.selectPage(position);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The bar is set to GONE, so it takes no space above the status line.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
