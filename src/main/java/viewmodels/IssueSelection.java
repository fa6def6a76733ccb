package viewmodels;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

/** The items selected in a list's edit mode; the selection ends with the screen that owns it. */
public class IssueSelection extends ViewModel {
    /**
     * Static, so every instance and caller shares one selection, and clearing any instance empties
     * it for all.
     */
    private static final CopyOnWriteArrayList SELECTED = new CopyOnWriteArrayList();

    public static CopyOnWriteArrayList getSelectedItems() {
        return SELECTED;
    }

    public static int getSelectedCount() {
        return SELECTED.size();
    }

    @Override
    protected void onCleared() {
        SELECTED.clear();
    }
}
