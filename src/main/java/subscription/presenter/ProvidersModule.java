package subscription.presenter;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import com.ralsavia.reader.util.PPUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import products.ProductModel;

/**
 * The purchases behind the bought products that are among the listed ones and still run: a product with a
 * duration counts until its expiry (purchase date plus the duration in days).
 */
public class ProvidersModule {
    private final List<PurchasedTransaction> results = new ArrayList<>();

    public ProvidersModule(List<ProductModel> all, List<ProductModel> purchasable) {
        for (ProductModel bought : purchasable) {
            // Each bought product carries its purchase under "purchase" (see
            // SettingsStore.getProducts).
            PurchasedTransaction purchase = (PurchasedTransaction) new PurchasedTransaction().setData(bought.getStringForKey("purchase"));
            // contains compares by numeric id and SKU. A duration of 0, including a missing
            // durationDays, never expires. An expiry equal to now has already ended.
            if (all.contains(bought) && (bought.getDurationDays() == 0 || PPUtilities.getExpiry(purchase).after(new Date()))) {
                results.add(purchase);
            }
        }
    }

    public boolean hasResults() {
        return !results.isEmpty();
    }

    public List<PurchasedTransaction> getResults() {
        // Returns the list itself, not a copy.
        return results;
    }
}
