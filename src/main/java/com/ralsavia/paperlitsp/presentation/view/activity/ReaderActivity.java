package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueListener;

import java.util.List;

import javax.inject.Inject;

import app.presentation.IssuePresenter;
import app.presentation.ReaderPresenter;
import app.presentation2.IssueView;
import app.support.AppInjector;
import app.support.IssueUpdateChecker;
import billing.PurchaseHandler;
import host.IssueHostActivity;
import it.hearst.cosmopolitan.R;
import settings.SettingsStore;

/**
 * The app's reader screen, on the reader library's activity. A bought issue is loaded from its stored file
 * through the IssuePresenter and shown with its pages, checked for a newer version and given its sections'
 * feed; an issue not bought shows the subscription panel instead, until billing reports a purchase that covers it.
 * An issue a held purchase covers counts as bought.
 */
public class ReaderActivity extends IssueHostActivity implements IssueView, IssueListener {
    @Inject
    public IssuePresenter issuePresenter;
    @Inject
    public ReaderPresenter readerPresenter;
    @Inject
    public IssueUpdateChecker updateChecker;
    @Inject
    public SettingsStore settingsStore;
    private PPIssue issue;
    private TextView heading;
    private TextView status;
    /**
     * Every billing broadcast checks the held purchases again. A broadcast that does not cover the
     * issue is ignored and leaves the receiver registered.
     */
    private final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isBought()) {
                // The receiver is unregistered before reading, so a further broadcast cannot load
                // the issue a second time.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                Fragment panel = getSupportFragmentManager().findFragmentByTag("paywall");
                // dismissAllowingStateLoss is used because the broadcast may arrive after the
                // state was saved, when a plain dismiss would throw.
                if (panel != null) ((DialogFragment) panel).dismissAllowingStateLoss();
                read(true);
            }
        }
    };

    public static void open(Context context, PPIssue issue) {
        // The issue travels as a Parcelable extra. onCreate needs it present, since showIssue
        // reads its title at once.
        context.startActivity(new Intent(context, ReaderActivity.class).putExtra(EXTRA_ISSUE, issue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the injected fields are still null while it runs.
        AppInjector.injectReaderActivity(this);
        heading = new TextView(this);
        status = new TextView(this);
        heading.setPadding(24, 24, 24, 0);
        status.setPadding(24, 0, 24, 0);
        FrameLayout feed = new FrameLayout(this);
        // The id lets a FeedFragment restored with the activity be put back into this container.
        feed.setId(R.id.reader_feed);
        // Heading and status go at positions 0 and 1, above whatever the column already holds, and
        // the feed goes last.
        column.addView(heading, 0);
        column.addView(status, 1);
        column.addView(feed);
        // This must come after heading is created, since showIssue sets its text.
        showIssue(getIntent().getParcelableExtra(EXTRA_ISSUE));
        if (!isBought()) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
            // The same receiver is registered under two filters. A single unregisterReceiver call
            // removes both.
            manager.registerReceiver(purchaseReceiver, new IntentFilter("BillingService.transactionsUpdated"));
            manager.registerReceiver(purchaseReceiver, new IntentFilter("BillingService.transactionsRedeem"));
            // The panel is shown only on a fresh start: after a recreation the FragmentManager
            // restores the shown dialog itself.
            if (savedInstanceState == null) {
                PaywallDialogFragment panel = new PaywallDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("issue", issue);
                panel.setArguments(args);
                panel.show(getSupportFragmentManager(), "paywall");
            }
            // Nothing is loaded until a purchase covers the issue.
            return;
        }
        // On a recreation the feed fragment comes back with the activity, so it is not added
        // again.
        read(savedInstanceState == null);
    }

    /** The held purchases applied to the issue, whether it counts as bought. */
    private boolean isBought() {
        // A fresh model is built on each call and the stored transactions are read again, so the
        // answer follows the latest purchases.
        IssueModel model = new IssueModel(issue);
        new PurchaseHandler(null, new PurchasedTransactionList(settingsStore.getTransactions())).handle(model);
        return model.getProductType().isPurchased();
    }

    /** Loads the bought issue's pages, checks it for an update and gives it its feed (unless restored with it). */
    private void read(boolean addFeed) {
        issuePresenter.attachView(this);
        showLoading();
        issuePresenter.openIssue(issue.getId(), new IssueModel(issue));
        // The activity is both the context and the listener, so a newer version arrives through
        // save.
        updateChecker.attach(this, issue, this);
        updateChecker.start();
        // The feed API numbers issues: an issue with another id has no sections to show.
        if (addFeed && TextUtils.isDigitsOnly(issue.getId())) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.reader_feed, FeedFragment.newInstance(Integer.parseInt(issue.getId()))).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        readerPresenter.resume(this);
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause, mirroring resume after super.onResume.
        readerPresenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering is harmless when the receiver was never registered or already removed
        // itself, because LocalBroadcastManager ignores unknown receivers.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
        issuePresenter.destroy();
        readerPresenter.destroy();
        updateChecker.dispose();
        super.onDestroy();
    }

    @Override
    public PPIssue getIssue() {
        return issue;
    }

    @Override
    public void showIssue(PPIssue issue) {
        // isBought and read use this field, so replacing the issue changes what they act on.
        this.issue = issue;
        setTitle(issue.getTitle());
        heading.setText(issue.getTitle());
    }

    @Override
    public void showIssues(List pages) {
        showPages(pages);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        status.setText(R.string.reader_loading);
    }

    @Override
    public void hideLoading() {
        status.setText("");
    }

    @Override
    public void showMessage(String message) {
        status.setText(message);
    }

    /** The update check found a newer version: the user opens it, or refuses it and is not asked again for it. */
    @Override
    public void save(String key, String label, SharedPreferences refused, PPIssue update) {
        new AlertDialog.Builder(this).setTitle(R.string.reader_update_title)
                .setMessage(getString(R.string.reader_update_text, update.getUpdateDate()))
                .setPositiveButton(R.string.reader_update_accept, (dialog, which) -> {
                    showLoading();
                    issuePresenter.openIssue(update.getId(), new IssueModel(update));
                })
                .setNegativeButton(R.string.reader_update_refuse,
                        (dialog, which) -> refused.edit().putString(key, update.getUpdateDate()).apply())
                .show();
    }
}
