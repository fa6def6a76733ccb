/*
 * Broadcast receiver that acts on billing results. When the "BillingService.transactionResult"
 * extra is true, it takes the fragment's current issue, runs a PurchaseHandler built from the
 * configuration and the stored transactions, and then asks the fragment to refresh the issue.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;

import settings.SettingsStore;

import app.config3.AppConfiguration;

import billing.PurchaseHandler;

public class PurchaseReceiver extends BroadcastReceiver {
    private final IssueDetailsFragment fragment;
    private SettingsStore purchases;
    private final AppConfiguration billingHelper;
    public PurchaseReceiver(IssueDetailsFragment fragment, AppConfiguration config, SettingsStore store) {
        this.fragment = fragment;
        this.billingHelper = config;
        this.purchases = store;
    }

    /**
     * A null issue skips both the purchase handling and the refresh.
     */
    private void handlePurchase(IssueModel issue) {
        if (issue != null) {
            // A new handler is built for each purchase, from the transactions the store holds at
            // that moment.
            PurchaseHandler purchaseHandler = new PurchaseHandler(billingHelper, new PurchasedTransactionList(purchases.getTransactions()));
            purchaseHandler.handle(issue);
            fragment.refreshIssue();
        }
    }

    @Override
    public void onReceive(Context context, Intent payload) {
        // A missing extra defaults to false, so it is handled the same as a failed transaction.
        boolean transactionFailed = !payload.getBooleanExtra("BillingService.transactionResult", false);
        if (transactionFailed) {
            return;
        }
        IssueModel selectedIssue = fragment.getIssue();
        handlePurchase(selectedIssue);
    }
}
