/*
 * Feeds a spinner with the publications of an issue bundle, building every row from one layout.
 * getView and getDropDownView both call createItemView, passing a dropdown flag that each bind
 * step reads. The collapsed view shows the name and a down arrow. Dropdown rows show the name, a
 * prompt on row 0, a marker on the row whose id matches the selected publication, and a separator
 * under every row but the last. Only selectPublication changes state after construction.
 */
package app.archive;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import model.IssueBundle;

import com.ralsavia.paperlitcore.domain.Publication;

import it.hearst.cosmopolitan.R;

import java.util.List;

public class SearchPublicationAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private List publications;
    private Publication selectedPublication;

    public SearchPublicationAdapter(IssueBundle bundle, Publication publication, Context context) {
        publications = bundle.getPublications();
        this.selectedPublication = publication;
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return publications.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return publications.size();
    }

    @Override
    public Object getItem(int position) {
        return publications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, and hasStableIds is false, so an id says nothing about
        // which publication held that row before a data change.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, false);
    }

    /**
     * Inflates a fresh view on every call and ignores convertView. Because of that, each bind step
     * can leave layout defaults as they are, as bindPrompt does for every row other than dropdown
     * row 0.
     */
    private View createItemView(int position, boolean isDropdown) {
        Publication publication = (Publication) publications.get(position);
        View v = View.inflate(context, R.layout.fragment_search_newstand_publication_item, null);
        bindName(publication, v);
        bindPrompt(position, isDropdown, v);
        bindSelection(publication, isDropdown, v);
        setDownArrowVisibility(isDropdown, v);
        bindSeparator(position, isDropdown, v);
        return v;
    }

    private int visibilityFor(Publication publication, boolean isDropdown) {
        // The collapsed view never shows the selection marker, whichever publication is selected.
        return isDropdown ? selectionVisibility(publication) : View.GONE;
    }

    private void bindSelection(Publication publication, boolean isDropdown, View v) {
        setSelectedVisibility(visibilityFor(publication, isDropdown), v);
    }

    private void setSelectedVisibility(int visibility, View v) {
        v.findViewById(R.id.search_publication_selected).setVisibility(visibility);
    }

    private void setDownArrowVisibility(boolean isDropdown, View v) {
        int downArrowVisibility = isDropdown ? View.GONE : View.VISIBLE;
        v.findViewById(R.id.search_publication_down_arrow).setVisibility(downArrowVisibility);
    }

    private void bindName(Publication publication, View v) {
        TextView textView = v.findViewById(R.id.search_publication_name);
        textView.setText(publication.getName());
    }

    private void bindPrompt(int position, boolean isDropdown, View v) {
        if (isDropdown && position == 0) {
            v.findViewById(R.id.search_prompt).setVisibility(View.VISIBLE);
        }
    }

    private void bindSeparator(int position, boolean isDropdown, View v) {
        // With three publications, dropdown rows 0 and 1 get a separator and row 2, the last, does
        // not. The collapsed view never gets one.
        int separatorVisibility = isDropdown && position != getCount() -1 ? View.VISIBLE : View.GONE;
        v.findViewById(R.id.search_item_separator).setVisibility(separatorVisibility);
    }

    private int selectionVisibility(Publication publication) {
        // Matches by id with equals, so a different Publication object carrying the same id still
        // counts as selected. selectedPublication has to be set before any dropdown row is drawn.
        boolean isSelected = publication.getId().equals(selectedPublication.getId());
        return isSelected ? View.VISIBLE : View.GONE;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, true);
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves both collapsed and dropdown rows, so a single view type is reported.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Only updates the marker; notifyDataSetChanged redraws the rows.
     */
    public void selectPublication(int publicationIndex) {
        // The index goes straight to List.get, so an index outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        selectedPublication = (Publication) publications.get(publicationIndex);
    }
}
