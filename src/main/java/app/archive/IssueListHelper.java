/*
 * Keeps the selected template, the layout helper and the activity, and makes list layouts from
 * them. Each ListLayout it returns gets its layout manager from IssueLayoutHelper for that
 * template, and only once the layout's init() has run.
 */
package app.archive;

import androidx.fragment.app.FragmentActivity;

import app.config3.ItemBinder;
import app.presentation.Session;
import app.presentation2.IssueLayoutHelper;
import layouts.ListLayout;
import navigation.IssueTarget;
import repository.PublicationRepository;
import stores.Store;

/** Lays out an issue list the way the selected template lays out bookmarks. */
public class IssueListHelper {
    private final int selectedTemplate;
    private final IssueLayoutHelper layoutHelper;
    private final FragmentActivity activity;

    public IssueListHelper(ItemBinder itemBinder, PublicationRepository repository, int selectedTemplate, Store store,
                           IssueLayoutHelper layoutHelper, FragmentActivity activity, IssueTarget target, Session session) {
        this.selectedTemplate = selectedTemplate;
        this.layoutHelper = layoutHelper;
        this.activity = activity;
    }

    public ListLayout getListLayout() {
        // Each call returns a new anonymous ListLayout, so two calls never share a layout manager.
        return new ListLayout() {
            @Override
            public void init() {
                // layoutManager is the field inherited from ListLayout and stays unset until the
                // caller invokes init().
                layoutManager = layoutHelper.createLayoutManager(selectedTemplate, activity);
            }
        };
    }
}
