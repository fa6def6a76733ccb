/*
 * An abstract RecyclerView adapter with no members; subclasses supply every adapter method.
 */
package app.archive;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ArchiveIssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
