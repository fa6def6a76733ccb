package holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.hearst.cosmopolitan.R;
import selectable.SelectableItem;

/** Row of a selectable list: cover, title, subtitle and the selection mark shown in edit mode. */
public class SelectionHolder extends RecyclerView.ViewHolder {
    /** The list's owner: told about selection changes, and says whether the list is in edit mode. */
    public interface SelectionListener {
        void onItemSelectionChanged(SelectableItem item, boolean selected);

        /**
         * Read by the list to tell whether the selection mark belongs on screen.
         */
        boolean isEditMode();
    }

    public final ImageView cover;
    public final TextView title;
    public final TextView subtitle;
    public final CheckBox check;

    /**
     * Views are looked up once per holder, so binding a recycled row needs no lookups; a layout
     * lacking one of these ids leaves that field null.
     */
    public SelectionHolder(View view) {
        super(view);
        cover = view.findViewById(R.id.issue_row_cover);
        title = view.findViewById(R.id.issue_row_title);
        subtitle = view.findViewById(R.id.issue_row_subtitle);
        check = view.findViewById(R.id.issue_row_check);
    }
}
