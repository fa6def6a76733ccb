/*
 * Shows a list of issues as issue_row rows, each with name, date, cover and a checkbox that
 * appears only while the owner reports edit mode. Each element of items is a SelectableItem
 * wrapping an IssueEntry. The adapter keeps no selection of its own: toggleSelectAll,
 * toggleEditMode and row taps all change the shared IssueSelection list. Whole-list changes
 * refresh every row, while a single tap updates only its own checkbox and tells the owner through
 * onItemSelectionChanged.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.archive.IssueListHelper;
import app.link.LinkOpener;
import entries.IssueEntry;
import holders.SelectionHolder;
import images.ImageLoader;
import it.hearst.cosmopolitan.R;
import layouts.ListLayout;
import logging.Logger;
import selectable.SelectableItem;
import viewmodels.IssueSelection;

/**
 * Bookmarked issues: a tap opens the issue (ralsavia://READ/publication/issue), or in edit mode
 * selects and deselects it.
 */
public class IssuesAdapter extends RecyclerView.Adapter<SelectionHolder> {
    private final SelectionHolder.SelectionListener owner;
    private final boolean hasMultiplePublications;
    private final FragmentActivity activity;
    private final ImageLoader imageLoader = new ImageLoader();
    /**
     * Raw list; each element must be a SelectableItem whose data is an IssueEntry, or the casts in
     * openIssue and onBindViewHolder throw ClassCastException.
     */
    private List items;

    public IssuesAdapter(SelectionHolder.SelectionListener owner, ListLayout layout, List items, IssueListHelper helper,
                         boolean hasMultiplePublications, FragmentActivity activity) {
        this.owner = owner;
        this.items = items;
        this.hasMultiplePublications = hasMultiplePublications;
        this.activity = activity;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must refresh the views after
     * calling it.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /** Selects every item, or deselects all when all are selected. */
    public void toggleSelectAll() {
        List selected = IssueSelection.getSelectedItems();
        // Compares sizes only: with 3 items and 3 selected it clears, while with 2 of 3 selected
        // it clears and then adds all 3.
        boolean all = selected.size() == items.size();
        // Clearing before addAll keeps the shared list free of duplicates.
        selected.clear();
        if (!all) selected.addAll(items);
        notifyDataSetChanged();
    }

    /** Entering or leaving edit mode starts from an empty selection. */
    public void toggleEditMode() {
        IssueSelection.getSelectedItems().clear();
        notifyDataSetChanged();
    }

    /**
     * Linear search where the first entry with that id wins; an unknown id opens nothing, and
     * issueName is used only in the log line.
     */
    public void openIssue(String issueId, String issueName) {
        for (Object item : items) {
            IssueEntry entry = (IssueEntry) ((SelectableItem) item).getData();
            if (entry.getId().equals(issueId)) {
                Logger.log("IssuesAdapter - opening " + issueName);
                new LinkOpener().openLink(activity, "ralsavia://READ/" + entry.getPublicationId() + "/" + issueId);
                return;
            }
        }
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        SelectableItem item = (SelectableItem) items.get(position);
        IssueEntry entry = (IssueEntry) item.getData();
        holder.title.setText(entry.getName());
        // With several publications the subtitle is the publication id, " - ", then the date;
        // otherwise it is the date alone.
        holder.subtitle.setText(hasMultiplePublications ? entry.getPublicationId() + " - " + entry.getDate() : entry.getDate());
        holder.check.setVisibility(owner.isEditMode() ? View.VISIBLE : View.GONE);
        // Checked state comes from membership in the shared selection, so it survives view
        // recycling and a full refresh.
        holder.check.setChecked(IssueSelection.getSelectedItems().contains(item));
        imageLoader.loadInto(activity, entry.getCoverUrl(), holder.cover);
        // The listener captures this position's item, entry and holder, and is replaced each time
        // the holder is bound again.
        holder.itemView.setOnClickListener(v -> onItemClick(item, entry, holder));
    }

    private void onItemClick(SelectableItem item, IssueEntry entry, SelectionHolder holder) {
        if (!owner.isEditMode()) {
            openIssue(entry.getId(), entry.getName());
            return;
        }
        List selected = IssueSelection.getSelectedItems();
        // A tap flips membership: an item already in the selection is removed, otherwise it is
        // added.
        boolean select = !selected.contains(item);
        if (select) selected.add(item);
        else selected.remove(item);
        // Only this row's checkbox is updated instead of refreshing the whole list.
        holder.check.setChecked(select);
        owner.onItemSelectionChanged(item, select);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
