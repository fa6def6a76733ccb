package subscription.presenter;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import java.util.ArrayList;
import java.util.List;

import products.ProductModel;

/** The purchases behind the bought products that are among the listed ones. */
public class ProvidersModule {
    private final List<PurchasedTransaction> results = new ArrayList<>();

    public ProvidersModule(List<ProductModel> all, List<ProductModel> purchasable) {
        for (ProductModel bought : purchasable) {
            if (all.contains(bought)) {
                results.add((PurchasedTransaction) new PurchasedTransaction().setData(bought.getStringForKey("purchase")));
            }
        }
    }

    public boolean hasResults() {
        return !results.isEmpty();
    }

    public List<PurchasedTransaction> getResults() {
        return results;
    }
}
