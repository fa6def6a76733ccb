/*
 * Keeps purchased transactions in private shared preferences under one key, as a JSON object whose
 * "items" array holds each transaction's data. The constructor registers the instance for two
 * local billing broadcasts. onReceive merges the reported transactions into the stored ones and
 * rewrites the whole string. getTransactions parses that string again on each call, and
 * getProducts builds its result from it.
 */
package settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import products.ProductModel;

/**
 * The user's purchases, kept on the device: every transaction the billing service reports as bought or
 * redeemed (its local broadcasts) is added once, however many stores hear it.
 */
public class SettingsStore extends BroadcastReceiver {
    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Every instance, whatever context it gets, reads and writes the same "SettingsStore"
        // preferences file, so all stores share one list.
        preferences = context.getSharedPreferences("SettingsStore", Context.MODE_PRIVATE);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // Both actions reach the same receiver, and onReceive treats them alike.
        manager.registerReceiver(this, new IntentFilter("BillingService.transactionsUpdated"));
        manager.registerReceiver(this, new IntentFilter("BillingService.transactionsRedeem"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PurchasedTransactionList bought = intent.getParcelableExtra("BillingService.transactionList");
        // Nothing is written when the result flag is missing or false, or when the list extra is
        // absent.
        if (intent.getBooleanExtra("BillingService.transactionResult", false) && bought != null) {
            List<PurchasedTransaction> held = getTransactions();
            JSONArray items = new JSONArray();
            for (PurchasedTransaction transaction : held) {
                items.put(transaction.getDataAsJsonObject());
            }
            for (PurchasedTransaction transaction : bought.getTransactions()) {
                // contains goes by PurchasedTransaction.equals, so a transaction already stored is
                // skipped even when a later broadcast repeats it; held is not updated inside this
                // loop.
                if (!held.contains(transaction)) {
                    items.put(transaction.getDataAsJsonObject());
                }
            }
            // The array is wrapped as {"items": [...]}, the form that getTransactions hands to
            // PurchasedTransactionList.setData.
            preferences.edit().putString("transactions", "{\"items\":" + items + "}").apply();
        }
    }

    public List<PurchasedTransaction> getTransactions() {
        PurchasedTransactionList list = new PurchasedTransactionList();
        // Until a purchase has been saved, "{}" is parsed instead of a stored string.
        list.setData(preferences.getString("transactions", "{}"));
        return list.getTransactions();
    }

    public List<PurchasedTransaction> getPurchasedTransactions() {
        return getTransactions();
    }

    /** The products bought, each carrying the purchase it came from (key "purchase"). */
    public List<ProductModel> getProducts() {
        List<ProductModel> products = new ArrayList<>();
        for (PurchasedTransaction transaction : getTransactions()) {
            ProductModel product = transaction.getProduct();
            try {
                // The purchase's JSON is nested into the product's own data under "purchase", the
                // key that ProvidersModule reads back to rebuild the transaction.
                product.getDataAsJsonObject().put("purchase", transaction.getDataAsJsonObject());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            products.add(product);
        }
        return products;
    }
}
