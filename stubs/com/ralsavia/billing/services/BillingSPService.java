/*
 * Stand-in for the billing library's BillingSPService (com.ralsavia.billing, outside code that cannot be had
 * here): the bound service that knows the store's prices, starts purchases and redeems codes. No store can be
 * reached, so it answers unpaid: a purchase is not completed and a code is refused. Whoever plays the store
 * (a test) says otherwise on that service with offer (a price), pay (a purchase that completes) and accept
 * (a code); each service starts with none.
 * Outcomes go out as the library's local broadcasts: "BillingService.transactionsUpdated" for a purchase,
 * "BillingService.transactionsRedeem" for a code, with extras "BillingService.transactionResult" (boolean)
 * and, on success, "BillingService.transactionList".
 */
package com.ralsavia.billing.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.Price;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import java.util.HashMap;
import java.util.Map;

import app.billing.BillingBinder;

public class BillingSPService extends Service {
    private final Map<String, Price> prices = new HashMap<>();
    private final Map<String, PurchasedTransactionList> paid = new HashMap<>();
    private final Map<String, PurchasedTransactionList> codes = new HashMap<>();

    public static boolean bind(Context context, ServiceConnection connection) {
        return context.bindService(new Intent(context, BillingSPService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void offer(String sku, Price price) {
        prices.put(sku, price);
    }

    public void pay(String sku, PurchasedTransactionList transactions) {
        paid.put(sku, transactions);
    }

    public void accept(String code, PurchasedTransactionList transactions) {
        codes.put(code, transactions);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new BillingBinder(this);
    }

    /** The store's price of the SKU; null when the store does not sell it. */
    public Price getPrice(String sku) {
        return prices.get(sku);
    }

    public void purchase(String productId, String sku, String category, String orderSku, String amount) {
        report("BillingService.transactionsUpdated", paid.remove(sku));
    }

    /** A store screen's answer; no store screen is opened here, so no result is the store's (false). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void redeemTransactions(String code) {
        report("BillingService.transactionsRedeem", codes.remove(code));
    }

    private void report(String action, PurchasedTransactionList transactions) {
        Intent intent = new Intent(action).putExtra("BillingService.transactionResult", transactions != null);
        if (transactions != null) {
            intent.putExtra("BillingService.transactionList", transactions);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
