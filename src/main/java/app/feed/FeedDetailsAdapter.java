/*
 * An abstract RecyclerView adapter adding no members; subclasses supply its abstract methods.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
