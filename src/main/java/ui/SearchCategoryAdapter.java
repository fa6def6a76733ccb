/*
 * Backs a spinner whose first row is the localized all-categories string, followed by the title of
 * each object in the page's items array. The closed spinner uses the platform's simple item layout
 * and the drop-down uses single-choice rows. getDropDownView checks only the row whose position
 * equals the one last passed to selectPosition.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import it.hearst.cosmopolitan.R;
import model.Document;

/** Spinner of the search categories: "all", then each section of the page; the selected row is checked. */
public class SearchCategoryAdapter extends ArrayAdapter<String> {
    /**
     * Starts at 0, so the all-categories row is checked until selectPosition is called.
     */
    private int selected;

    public SearchCategoryAdapter(Context context, Document page) {
        this(context, titles(context, page));
    }

    protected SearchCategoryAdapter(Context context, List<String> labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
    }

    private static List<String> titles(Context context, Document page) {
        List<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.sp_search_all_categories));
        for (int i = 0; i < page.getItems().length(); i++) {
            // optString yields an empty title for an item that has no title key.
            titles.add(page.getItems().optJSONObject(i).optString("title"));
        }
        return titles;
    }

    public void selectPosition(int position) {
        selected = position;
        // Redraws the rows so the check moves to the new position.
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getDropDownView(position, convertView, parent);
        view.setChecked(position == selected);
        return view;
    }
}
