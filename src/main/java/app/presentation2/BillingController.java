/*
 * Redeems purchased transactions through a bound BillingSPService and reports each outcome with a
 * toast and a BillingListener callback. attach stores the context and listener and starts binding.
 * redeem calls the service directly once it is connected; otherwise the product id is stacked
 * until onServiceConnected redeems one. The result comes back as a local broadcast, handled by the
 * receiver that redeem registers. broadcastManager must be set, as BillingControllerBinder does,
 * before release or a redeem with a connected service.
 */
package app.presentation2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.billing.BillingBinder;
import app.config3.PurchaseLabelProvider;
import app.support.AppInjector;

import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import it.hearst.cosmopolitan.R;

import java.util.Stack;

public class BillingController {

    /**
     * Package-private so that BillingControllerBinder, in the same package, can assign it.
     */
    LocalBroadcastManager broadcastManager;
    private Context context;
    private BillingSPService service;
    private ServiceConnection connection;
    /**
     * Holds what BillingSPService.bind returned; release unbinds only when it is true.
     */
    private boolean bound;
    private BillingListener listener;
    // Redeem requests made before the billing service is connected.
    private Stack pendingPurchases = new Stack();
    private BroadcastReceiver transactionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result flag reads as false, so that broadcast is handled as a failure.
            if (intent.getBooleanExtra("BillingService.transactionResult", false)) {
                PurchasedTransactionList transactions =
                        (PurchasedTransactionList) intent.getParcelableExtra(
                                "BillingService.transactionList");
                // The redeem message resource is a format string filled with the number of
                // redeemed transactions, so a list of 3 puts 3 into the text.
                String bannerText =
                        String.format(context.getString(new PurchaseLabelProvider().getRedeemMessageRes(context)),
                                transactions.getCount());
                Toast.makeText(context, bannerText, Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onPurchaseSucceeded();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.sp_something_wrong),
                        Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onPurchaseFailed();
                }
            }
        }
    };

    private void queuePurchase(String productId) {
        pendingPurchases.add(productId);
    }

    private void bindService(Context context) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                BillingBinder billingBinder = (BillingBinder) binder;
                // The service is set before draining the stack, so that redeem takes the direct
                // path instead of queueing the id again.
                service = billingBinder.getService();
                processNextPending();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Until the service reconnects, redeem calls go back onto the pending stack.
                service = null;
            }
        };
        bound = BillingSPService.bind(context, connection);
    }

    private void processNextPending() {
        if (!pendingPurchases.isEmpty()) {
            // pop returns the most recently queued product id; each call redeems one id.
            redeem((String) pendingPurchases.pop());
        }
    }

    private void initializeBinding() {
        AppInjector.injectAccessTokenModel(this);
        bindService(context);
    }

    public void release() {
        if (connection != null && bound) {
            context.unbindService(connection);
        }
        connection = null;
        broadcastManager.unregisterReceiver(transactionReceiver);
        broadcastManager = null;
        listener = null;
    }

    public void attach(Context context, BillingListener listener) {
        this.context = context;
        this.listener = listener;
        // This must follow the field assignments, because binding reads this.context.
        initializeBinding();
    }

    public void redeem(String productId) {
        if (service != null) {
            // The receiver is registered before the request is sent, so it is already listening
            // for the transactionsRedeem result broadcast.
            broadcastManager.registerReceiver(transactionReceiver,
                    new IntentFilter("BillingService.transactionsRedeem"));
            service.redeemTransactions(productId);
        } else {
            queuePurchase(productId);
        }
    }

    public interface BillingListener {
        void onPurchaseSucceeded();
        void onPurchaseFailed();
    }
}
