/*
 * Binds each search result row from the current list: the name goes to the title, the date to the
 * subtitle, and the cover URL is loaded into the image through the given ImageLoader. setIssues
 * replaces the list reference without notifying the RecyclerView, so the caller asks for the
 * redraw.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.link.LinkOpener;
import entries.IssueEntry;
import holders.SelectionHolder;
import images.ImageLoader;
import it.hearst.cosmopolitan.R;

/**
 * The issues a search found: cover, name and date; a tap opens the issue (ralsavia://READ/publication/issue) and
 * closes the search.
 */
public class SearchIssueListAdapter extends RecyclerView.Adapter<SelectionHolder> {
    private final FragmentActivity activity;
    private final ImageLoader imageLoader;
    private final Runnable close;
    /**
     * Starts empty, so getItemCount is 0 until setIssues is called.
     */
    private List<IssueEntry> issues = new ArrayList<>();

    public SearchIssueListAdapter(FragmentActivity activity, ImageLoader imageLoader, Runnable close) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.close = close;
    }

    public void setIssues(List<IssueEntry> issues) {
        // Keeps the caller's list itself, so later changes to that list show through on the next
        // bind.
        this.issues = issues;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        IssueEntry issue = issues.get(position);
        holder.title.setText(issue.getName());
        holder.subtitle.setText(issue.getDate());
        imageLoader.loadInto(activity, issue.getCoverUrl(), holder.cover);
        // The listener captures this position's issue; when a recycled holder is bound again, a
        // new listener replaces it.
        holder.itemView.setOnClickListener(v -> {
            new LinkOpener().openLink(activity, "ralsavia://READ/" + issue.getPublicationId() + "/" + issue.getId());
            // close runs after openLink returns, so the search closes once the link has been
            // handed off.
            close.run();
        });
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }
}
