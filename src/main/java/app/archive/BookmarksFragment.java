/*
 * Tab fragment that lists the issues AppHolder's findIssues returns for the publication list in
 * the fragment's arguments, and lets the user select and delete them. onCreate runs the injection,
 * reads the arguments and builds the item list. onCreateView registers the activation receiver,
 * builds the list helper and binds the views, and onResume reloads and redraws on each resume.
 * Edit mode shows the select-all and trash buttons. Confirming the yes/no dialog removes the
 * selected entries from the store and from the shared issue list. A local "activateAction"
 * broadcast reloads the items when the tab becomes active, or leaves edit mode when it does not.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config3.ItemBinder;
import app.config3.PurchaseLabelProvider;
import app.presentation.Session;
import app.presentation2.IssueLayoutHelper;
import app.support.AppInjector;

import com.ralsavia.paperlitsp.presentation.view.activity.HomeContract;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import entries.IssueEntry;
import entries.IssueList;

import storage.IssueStore;

import cache.DataCache;

import viewmodels.IssueSelection;

import stores.Store;

import navigation.IssueTarget;

import reader.ui.AppHolder;

import selectable.SelectableItem;

import holders.SelectionHolder;

import repository.PublicationRepository;

import dialogs.CallbackDialogFragment;
import dialogs.YesNoDialogFragment;

import adapters.IssuesAdapter;

import layouts.DefaultListLayout;
import layouts.ListLayout;

import it.hearst.cosmopolitan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BookmarksFragment extends TabbedFragment implements SelectionHolder.SelectionListener {
    /**
     * Created by this fragment. It is used only to drop a deleted entry and then save the whole
     * updated list.
     */
    private final IssueStore issueStore;
    /**
     * Set in readArguments, true only when the argument list holds two or more publications, and
     * passed to the adapter.
     */
    private boolean hasMultiplePublications;
    private ArrayList publicationList;
    /**
     * Replaced by a new list on every reloadBookmarks that gets a non-null result, so an existing
     * adapter has to be handed the new list through setItems.
     */
    private CopyOnWriteArrayList items;
    private IssuesAdapter adapter;
    private RecyclerView issuesList;
    private ProgressBar progressBar;
    private LinearLayout contentLayout;
    private PPTextView noIssueText;
    /**
     * Read from the arguments, 0 when there are none, and passed to styleTabs and the list helper.
     */
    private int selectedTemplate;
    private Button selectAllButton;
    private Button modifyButton;
    private boolean editMode;
    private ImageButton deleteButton;
    /**
     * Created in onCreate only when an activity is attached. loadTrashIcons depends on it.
     */
    private DataCache iconLoader;
    private Drawable trashIconOff;
    private Drawable trashIcon;
    /**
     * Null until onCreateView builds it. Until then refreshDownloadedIssues falls back to a
     * DefaultListLayout.
     */
    private IssueListHelper helper;

    /**
     * The following package-private fields are filled by BookmarksFragmentInjector. onCreateView
     * reads them, so they must be set before it runs.
     */
    Store store;
    Session session;
    ItemBinder itemBinder;
    IssueTarget issueTarget;
    PublicationRepository publicationRepository;
    IssueLayoutHelper layoutHelper;

    private BroadcastReceiver activateReceiver;

    /**
     * The receiver is built here so the same instance can be registered in onCreateView and
     * unregistered in onDestroyView.
     */
    public BookmarksFragment() {
        editMode = false;
        this.issueStore = new IssueStore();
        // The extra defaults to false, so a broadcast without it is handled as a deactivation.
        activateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean active = intent.getBooleanExtra("ArchiveFragment.activate", false);
                applyActivation(active);
            }
        };
    }

    /**
     * For each selected item, this scans the full issue list for entries with the same id. Each
     * match is removed from the store and from the shared list, the list is saved, the item leaves
     * items, and then the items are reloaded and the view is redrawn.
     */
    private void removeDeletedIssues() {
        CopyOnWriteArrayList selection = IssueSelection.getSelectedItems();
        List fullList = AppHolder.getInstance().getIssueList();
        for (int i = 0; i < selection.size(); i++) {
            SelectableItem item = (CredentialsAdapter) selection.get(i);
            for (IssueEntry entry : (List<IssueEntry>) fullList) {
                // Ids are compared ignoring case, so "AB12" and "ab12" count as the same issue.
                if (entry.getId().equalsIgnoreCase(((IssueEntry) item.getData()).getId())) {

                    issueStore.removeEntry(entry);
                    IssueList issues = AppHolder.getInstance().getIssueList();
                    issues.remove(entry);
                    // The whole list is written back after every single removal.
                    issueStore.saveList(issues);

                    items.remove(item);

                    reloadBookmarks();
                    refreshDownloadedIssues();
                }
            }
        }
    }

    /**
     * Fetches the named drawable from iconLoader, passing 24 through unchanged as the second
     * argument.
     */
    private Drawable loadIcon(String name) {
        return iconLoader.getDrawable(name, 24);
    }

    /**
     * With no arguments, publicationList keeps its current value and selectedTemplate stays as it
     * was. A null list counts as size 0. For example, ["a","b"] makes hasMultiplePublications
     * true, while ["a"] or null makes it false.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedTemplate = arguments.getInt("ArchiveIssueSelectionFragment.selectedTemplate");
            publicationList = arguments.getStringArrayList("ArchiveIssueSelectionFragment.publicationList");
        }
        int size = publicationList != null ? publicationList.size() : 0;
        hasMultiplePublications = (size > 1);
    }

    private void onDeleteClick(View view) {
        showDeleteDialog();

    }

    /**
     * Selection is toggled in the adapter first, so the label that follows reflects the new
     * selected count.
     */
    private void onSelectAllClick(View view) {
        if (adapter != null) {
            adapter.toggleSelectAll();
        }
        updateSelectAllLabel();
    }

    private void onEditClick(View view) {
        toggleEditMode();
    }

    /**
     * The publication list is copied into an ArrayList because the Bundle stores only that type,
     * so a null list throws here. The tab title is resolved to a string right away, and the tab
     * resource id is derived from the same title resource. The argument keys match those read by
     * readArguments, getTabTitle and getTabResourceId.
     */
    public static BookmarksFragment newInstance(Context context, List<String> publicationList, int selectedTemplate) {
        BookmarksFragment fragment = new BookmarksFragment();


        Bundle args = new Bundle();
        args.putStringArrayList("ArchiveIssueSelectionFragment.publicationList", new ArrayList<String>(publicationList));
        args.putInt("ArchiveIssueSelectionFragment.selectedTemplate", selectedTemplate);
        PurchaseLabelProvider flavorProvider = new PurchaseLabelProvider();
        int resId = flavorProvider.getTitleRes(context);
        String title = context.getResources().getString(resId);

        args.putString(TabbedFragment.TAB_TITLE_KEY, title);
        args.putInt("TabbedFragment.tabResourceId", flavorProvider.getTabResourceId(resId));
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * The label reads "deselect all" only when the selected count equals the item count. With 3 of
     * 3 selected it reads "deselect all", and with 2 of 3 it reads "select all". Zero items with
     * zero selected also give "deselect all".
     */
    private void updateSelectAllLabel() {
        int selectedItemsCount = IssueSelection.getSelectedCount();
        if (selectedItemsCount == items.size()) {
            selectAllButton.setText(getResources().getText(R.string.sp_deselect_all));
        } else {
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
        }
    }

    /**
     * Each icon is loaded only while its field is null, so a recreated view reuses the drawables
     * already loaded. The button's minimum width is set to the active icon's intrinsic height.
     */
    private void loadTrashIcons() {
        if (trashIcon == null) {
            trashIcon = loadIcon("trash-icon");
        }
        if (trashIconOff == null) {
            trashIconOff = loadIcon("trash-icon-off");
        }

        if (trashIcon != null) {
            int drawableWidth = trashIcon.getIntrinsicHeight();
            deleteButton.setMinimumWidth(drawableWidth);
        }
    }

    /**
     * Activation only rebuilds items and does not redraw the list. Deactivation outside edit mode
     * does nothing.
     */
    private void applyActivation(boolean active) {
        if (active) {
            reloadBookmarks();
        } else if (editMode) {
            toggleEditMode();
        }
    }

    /**
     * With nothing selected, no dialog is shown. When every item is selected, the "delete all"
     * texts are used. Otherwise plural texts are chosen by the count: with 2 of 5 selected,
     * quantity 2 picks the title and 2 is also formatted into the message. The dialog is shown
     * only while an activity is attached.
     */
    private void showDeleteDialog() {
        int selected = IssueSelection.getSelectedCount();
        if (selected == 0) {
            return;
        }
        YesNoDialogFragment dialogFragment = new YesNoDialogFragment();
        dialogFragment.setCallback(new CallbackDialogFragment.DialogCallback() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Deletion happens only on confirm; cancelling leaves the selection and the list
                // untouched.
                removeDeletedIssues();
            }

        });

        String title;
        String msg;
        if (selected == items.size()) {
            title = getResources().getString(R.string.sp_bookmarks_deleteall_title);
            msg = getResources().getString(R.string.sp_ra_dialog_bookmarks_deleteall_msg);
        } else {
            title = getResources().getQuantityString(R.plurals.ra_dialog_bookmarks_delete_n_issues_title, selected);
            msg = getResources().getQuantityString(R.plurals.sp_ra_dialog_bookmarks_delete_n_issues_msg, selected, selected);
        }

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        dialogFragment.setArguments(args);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            dialogFragment.show(fm, "dialog_yes_no");
        }
    }

    @Override
    public void onItemSelectionChanged(SelectableItem item, boolean selected) {
        updateSelectAllLabel();
    }

    /**
     * The value returned is the layout helper's newsstand icon name for that index, not a text
     * title.
     */
    @Override
    public String getTitleForIndex(IssueLayoutHelper layoutHelper, int index) {
        return layoutHelper.getNewsstandIconName(index);
    }

    /**
     * Returns -1 when there are no arguments. If the arguments lack the key, Bundle.getInt returns
     * 0.
     */
    @Override
    public long getTabResourceId() {
        int resId = -1;
        Bundle args = getArguments();
        if (args != null) {
            resId = args.getInt("TabbedFragment.tabResourceId");
        }
        return resId;
    }

    /**
     * Returns an empty string when there are no arguments, and null when the arguments lack the
     * title key.
     */
    @Override
    public String getTabTitle() {
        String tabTitle = "";
        Bundle args = getArguments();
        if (args != null) {
            tabTitle = args.getString(TabbedFragment.TAB_TITLE_KEY);
        }
        return tabTitle;
    }

    @Override
    public HomeContract.HomeContentMode getTabType() {
        return HomeContract.HomeContentMode.BOOKMARK;
    }

    /**
     * This rebuilds items and notifies an existing adapter. It does not switch between the list
     * panel and the empty-state text; refreshDownloadedIssues does that.
     */
    @Override
    public void refreshList() {
        reloadBookmarks();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTabHidden() {
        // Do nothing
    }

    @Override
    public void onIssueSelected(IssueModel issue) {
        openIssue(issue.getId(), issue.getName());
    }

    /**
     * The assignment inside the condition flips editMode first and then branches on its new value.
     * Entering edit mode always resets the label to "select all" and shows the inactive trash
     * icon.
     */
    public void toggleEditMode() {
        if (editMode = !editMode) {
            modifyButton.setText(R.string.sp_cancel);
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
            selectAllButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setImageDrawable(trashIconOff);
        } else {
            modifyButton.setText(R.string.sp_edit);
            selectAllButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        // The adapter keeps its own edit mode, which this call flips in step with the fragment's
        // flag.
        if (adapter != null) {
            adapter.toggleEditMode();
        }
    }

    /**
     * Does nothing until refreshDownloadedIssues has created the adapter.
     */
    public void openIssue(String issueId, String issueName) {
        if (adapter != null) {
            adapter.openIssue(issueId, issueName);
        }
    }

    /**
     * With a non-empty items list, this shows the list panel and sets up the layout and adapter.
     * Otherwise it hides the panel and shows the no-issue text. In both cases the progress bar is
     * hidden and the content is shown.
     */
    public void refreshDownloadedIssues() {
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (items != null && items.size() > 0) {
            noIssueText.setVisibility(View.GONE);
            contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.VISIBLE);
            ListLayout listLayout;
            if (helper == null) {
                listLayout = new DefaultListLayout(getActivity());
            } else {
                listLayout = helper.getListLayout();
            }
            // init runs before getLayoutManager; a null manager leaves the RecyclerView's current
            // one in place.
            listLayout.init();
            RecyclerView.LayoutManager lm = listLayout.getLayoutManager();
            if (lm != null) {
                issuesList.setLayoutManager(lm);
            }

            // The adapter is built or updated only while the fragment is added and not detached,
            // because it needs the activity.
            if (!isDetached() && isAdded()) {
                if (adapter == null) {
                    adapter = new IssuesAdapter(
                            this,
                            listLayout,
                            items,
                            helper,
                            hasMultiplePublications,
                            getActivity()
                    );
                    issuesList.setAdapter(adapter);
                } else {
                    // reloadBookmarks swaps in a new list object, so the adapter must be given the
                    // current one before it is notified.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    // A view made again without a new onCreate has a new list, which needs it too.
                    if (issuesList.getAdapter() != adapter) issuesList.setAdapter(adapter);
                }
            }
        } else {
            contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.GONE);
            noIssueText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result from findIssues leaves the previous items untouched, while an empty result
     * gives an empty list. Each entry is copied into a CredentialsAdapter with its id, name,
     * publication id, cover URL and date. The second argument to findIssues is null.
     */
    public void reloadBookmarks() {
        @SuppressWarnings("unchecked") List<IssueEntry> bookmarked = AppHolder.getInstance().findIssues(publicationList, null);
        if (bookmarked != null) {
            items = new CopyOnWriteArrayList();
            for (IssueEntry entry : bookmarked) {
                items.add(
                        new CredentialsAdapter(entry.getId(), entry.getName(), entry.getPublicationId(),
                                entry.getCoverUrl(), entry.getDate()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Injection comes first because onCreateView reads the injected fields, and session is
        // used at the end of this method.
        AppInjector.injectBookmarksFragment(this);

        readArguments();

        reloadBookmarks();

        Resources res = getResources();
        Context context = getActivity();
        if (context != null) {
            iconLoader = new DataCache(res, context.getAssets());
        }

        // The adapter is non-null here only if this instance built one in an earlier view.
        if (adapter != null) adapter.notifyDataSetChanged();

        // The selection view model is scoped to this fragment, and the session is given that same
        // instance.
        IssueSelection selection = ViewModelProviders.of(this).get(IssueSelection.class);
        session.setSelection(selection);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sp_panel_bookmarks, container, false);
        // This registration pairs with the unregistration in onDestroyView, using the same
        // receiver object.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(activateReceiver,
                new IntentFilter("ArchiveFragment.activateAction"));

        layoutHelper.styleTabs(selectedTemplate, itemBinder, view, getActivity());

        helper = new IssueListHelper(
                itemBinder,
                publicationRepository,
                selectedTemplate,
                store,
                layoutHelper,
                getActivity(),
                issueTarget,
                session);

        progressBar = view.findViewById(R.id.pb_archivepanel_progressbar);

        deleteButton = view.findViewById(R.id.ib_archivepanel_delete);
        // Must follow the lookup of deleteButton, because loadTrashIcons sets its minimum width.
        loadTrashIcons();
        deleteButton.setOnClickListener(this::onDeleteClick);

        selectAllButton = view.findViewById(R.id.btn_archivepanel_select_all);
        selectAllButton.setOnClickListener(this::onSelectAllClick);

        modifyButton = view.findViewById(R.id.btn_archivepanel_modify);
        modifyButton.setOnClickListener(this::onEditClick);

        contentLayout = view.findViewById(R.id.ll_archivepanel_content);

        noIssueText = view.findViewById(R.id.tv_archivepanel_no_issue);

        issuesList = view.findViewById(R.id.rv_archivepanel_issues);
        issuesList.setHasFixedSize(true);
        // items stays null only if every findIssues call so far returned null. In that case the
        // empty-state views are left as inflated.
        if (items != null)
            refreshDownloadedIssues();

        return view;
    }

    /**
     * Unregisters the receiver that onCreateView registered, so activation broadcasts stop reaching
     * this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        // The binder is released before super.onDestroyView, while getView still returns this
        // view.
        itemBinder.unbind(getView());

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            LocalBroadcastManager.getInstance(fragmentActivity).unregisterReceiver(activateReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds items and then redraws, so changes made elsewhere show up when the
        // tab comes back.
        reloadBookmarks();
        refreshDownloadedIssues();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("ArchiveFragment.publicationList", publicationList);
    }

	/**
	 * Reports the flag that toggleEditMode flips.
	 */
	@Override
	public boolean isEditMode() {
		return editMode;
	}

}
