/*
 * An abstract RecyclerView adapter with no members; subclasses supply every adapter method.
 */
package app.command;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsstandPublicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
