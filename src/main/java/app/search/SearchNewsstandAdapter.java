/*
 * An abstract RecyclerView adapter that declares no members of its own; subclasses must supply
 * them.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchNewsstandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
