/*
 * Shows one issue's name and state, taken from a parcelled PPIssue, and keeps them current for the
 * life of the fragment. onCreate injects dependencies, builds handlers for archived and deleted
 * extras, and registers local receivers for billing and archive actions, all of which are given
 * this fragment. onDestroy unregisters those receivers. handleExtras lets the first matching
 * handler set the state. Every refreshIssue redraws the views when they exist and broadcasts an
 * update. The layout follows the home's template, falling back to the default template's layout
 * when the helper returns the empty layout.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import javax.inject.Inject;

import app.archive.ArchivedIssueHandler;
import app.archive.DeletedIssueHandler;
import app.archive.IssueExtrasReceiver;
import app.archive.IssueHandler;
import app.archive.PurchaseReceiver;
import app.config3.AppConfiguration;
import app.presentation2.IssueLayoutHelper;
import app.support.AppInjector;
import navigation.IssueTarget;
import it.hearst.cosmopolitan.R;
import settings.SettingsStore;
import states.IssueState;

/** The details of one issue, kept current as purchases, archiving and deletion are broadcast. */
public class IssueDetailsFragment extends Fragment {
    @Inject
    public AppConfiguration configuration;
    @Inject
    public SettingsStore settingsStore;
    @Inject
    public IssueLayoutHelper layoutHelper;
    @Inject
    public IssueTarget target;
    private IssueModel issue;
    private IssueState state;
    private IssueHandler[] handlers;
    private BroadcastReceiver purchaseReceiver;
    private BroadcastReceiver extrasReceiver;
    private TextView title;
    private TextView stateView;

    public static IssueDetailsFragment newInstance(PPIssue issue) {
        IssueDetailsFragment fragment = new IssueDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("issue", issue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first: the handlers and receivers below take configuration and
        // settingsStore, which stay null until this call.
        AppInjector.injectIssueDetails(this);
        // requireArguments throws without arguments, so the fragment must be built through
        // newInstance, which stores the issue under this key.
        issue = new IssueModel((PPIssue) requireArguments().getParcelable("issue"));
        // Order matters: handleExtras stops at the first match, so the archived handler is checked
        // before the deleted one.
        handlers = new IssueHandler[]{new ArchivedIssueHandler(this, configuration, settingsStore),
                new DeletedIssueHandler(this, configuration, settingsStore)};
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        purchaseReceiver = new PurchaseReceiver(this, configuration, settingsStore);
        // One receiver object is registered under two filters, so either billing action reaches
        // it, and the single unregisterReceiver in onDestroy removes both registrations.
        manager.registerReceiver(purchaseReceiver, new IntentFilter("BillingService.transactionsUpdated"));
        manager.registerReceiver(purchaseReceiver, new IntentFilter("BillingService.transactionsRedeem"));
        extrasReceiver = new IssueExtrasReceiver(this);
        // Same pattern: one extras receiver takes both the download and the archive or delete
        // action.
        manager.registerReceiver(extrasReceiver, new IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));
        manager.registerReceiver(extrasReceiver, new IntentFilter("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The home's current template gives the details layout; templates without one take the default's.
        int template = getActivity() instanceof PPNativeHomeActivity ? ((PPNativeHomeActivity) getActivity()).getNewsstandType()
                : layoutHelper.getDefaultType();
        int layout = layoutHelper.getIssueDetailsLayout(template);
        // Only the empty_layout marker triggers the fallback; any other resource the helper
        // returns is inflated as given.
        if (layout == R.layout.empty_layout) {
            layout = layoutHelper.getIssueDetailsLayout(layoutHelper.getDefaultType());
        }
        View view = inflater.inflate(layout, container, false);
        // Every details layout must provide both ids, because refreshIssue writes stateView
        // whenever title was found.
        title = view.findViewById(R.id.issue_details_title);
        stateView = view.findViewById(R.id.issue_details_state);
        // The reader opens a bought issue, and offers one not bought through its subscription panel.
        view.findViewById(R.id.issue_details_read).setOnClickListener(v -> target.openIssue(requireActivity(), issue, 0));
        // The first render happens here, and refreshIssue also broadcasts, so creating the view
        // already notifies listeners.
        refreshIssue();
        return view;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        // Receivers live from onCreate to onDestroy, not only while the view exists, so events
        // that arrive while the view is gone still update the state.
        manager.unregisterReceiver(purchaseReceiver);
        manager.unregisterReceiver(extrasReceiver);
        super.onDestroy();
    }

    public IssueModel getIssue() {
        return issue;
    }

    /** The first handler whose extras concern the shown issue gives it its new state. */
    public void handleExtras(Bundle extras) {
        // Null extras match no handler, and then the state, views and broadcast all stay
        // untouched.
        for (IssueHandler handler : handlers) {
            if (extras != null && handler.matches(extras, issue)) {
                state = handler.getState();
                refreshIssue();
                return;
            }
        }
    }

    /** Shows the issue as it now stands and tells the home its details changed. */
    public void refreshIssue() {
        // Before onCreateView, title is null, so only the broadcast below is sent.
        if (title != null) {
            title.setText(issue.getName());
            // A state set by a handler takes priority: ARCHIVED shows the archived text and any
            // other state the deleted text. With no state, the issue's own status is shown, or
            // empty text when that status is null.
            stateView.setText(state != null ? getString(state == IssueState.ARCHIVED ? R.string.issue_state_archived : R.string.issue_state_deleted)
                    : issue.getStatus() != null ? issue.getStatus() : "");
        }
        // Sent on every call, even when no views were updated.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("IssueDetailsFragment.updateDetailInfo"));
    }
}
