package layouts;

import androidx.recyclerview.widget.RecyclerView;

/** How a list lays out its items: init() makes the layout manager. */
public abstract class ListLayout {
    /**
     * Null until init runs; each subclass must set it there.
     */
    protected RecyclerView.LayoutManager layoutManager;

    public abstract void init();

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
