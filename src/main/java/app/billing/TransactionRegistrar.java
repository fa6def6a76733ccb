/*
 * Listens from construction on for two local billing broadcasts. For each reported transaction,
 * onReceive starts a TransactionRegistrationTask that carries the stored user id and has this
 * object as its callback. onResult then switches to the main thread and, for each registered
 * transaction that has not expired, writes an active ExpiryInfo into the cursor's prices under the
 * product's numeric id. The cursor is therefore only written from the main thread.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.billing.services.TransactionResult;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.util.PPUtilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.network.RalsaviaService;
import entities.EntityCursor;
import expiry.ExpiryInfo;
import logging.Logger;
import threading.MainThreadExecutor;

/**
 * Registers with the backend, as the signed-in user, each purchase the billing service reports bought or
 * redeemed (its local broadcasts). The user's purchases the backend then holds, while they run, are the
 * entitlements the subscription panel reads in its price-by-key mode (EntityCursor, by numeric product id).
 */
public class TransactionRegistrar extends BroadcastReceiver implements TransactionCallback {
    private final Context context;
    private final RalsaviaService service;
    private final EntityCursor cursor;
    /**
     * Used so that the cursor's price entries are written only on the main thread, whatever thread
     * delivers the result.
     */
    private final MainThreadExecutor mainThread = new MainThreadExecutor();

    public TransactionRegistrar(Context context, RalsaviaService service, EntityCursor cursor) {
        this.context = context;
        this.service = service;
        this.cursor = cursor;
        // The same receiver is registered under two filters, so both "transactionsUpdated" and
        // "transactionsRedeem" reach onReceive.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(this, new IntentFilter("BillingService.transactionsUpdated"));
        manager.registerReceiver(this, new IntentFilter("BillingService.transactionsRedeem"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PurchasedTransactionList reported = intent.getParcelableExtra("BillingService.transactionList");
        // A missing result flag counts as false, so broadcasts without the flag, with a false flag
        // or with no transaction list are ignored.
        if (!intent.getBooleanExtra("BillingService.transactionResult", false) || reported == null) {
            return;
        }
        // Read from the "Ralsavia" preferences; when no user id is stored it is the empty string,
        // and registration still goes ahead with it.
        String userId = this.context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).getString(PPSignInActivity.USER_ID_KEY, "");
        for (PurchasedTransaction transaction : reported.getTransactions()) {
            // One task per reported transaction, built from the product id and the transaction's
            // "id" value, run synchronously here in list order.
            new TransactionRegistrationTask(service, new TransactionRegistrationRequestData(userId,
                    transaction.getProduct().getProductId(), transaction.getStringForKey("id")), this).run();
        }
    }

    @Override
    public void onResult(TransactionResult result) {
        // A failed status or a result with no transactions is only logged, and the cursor is left
        // unchanged.
        if (!result.status.isSuccess() || result.transactions == null) {
            Logger.warn("Purchase not registered: " + result.status.getMessage());
            return;
        }
        mainThread.post(() -> {
            for (PurchasedTransaction transaction : result.transactions.getTransactions()) {
                Date expiry = PPUtilities.getExpiry(transaction);
                // A product with zero duration days counts as active whatever its expiry; any
                // other product counts only if its expiry is still after the current time.
                if (transaction.getProduct().getDurationDays() == 0 || expiry.after(new Date())) {
                    // The key is the numeric product id as text, for example "123". The expiry is
                    // formatted as year-month-day, a literal T and 24-hour time, in the device's
                    // default time zone, with no zone suffix.
                    cursor.getPrices().put(String.valueOf(transaction.getProduct().getNumericId()), new ExpiryInfo("active",
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(expiry)));
                }
            }
        });
    }
}
