/*
 * Forwards each step of a product sync to the subscription presenter. A start displays the panel
 * and an error shows its message. Both data callbacks first show what the user holds, as
 * transactions or as expiry statuses, then the purchasable items with their prices, and hand both
 * results to updateVisibility. onItemsSynced takes the priced path with no transactions and no
 * prices.
 */
package sync;

import com.ralsavia.billing.Price;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import errors.ErrorMessage;
import expiry.ExpiryInfo;
import products.ProductModel;
import subscription.presenter.SubscriptionPresenter;

/** Shows a sync's outcome on the subscription panel: held items, then products for sale, then the panel's visibility. */
public class PresenterSyncListener implements SyncListener {
    private final SubscriptionPresenter presenter;

    public PresenterSyncListener(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncStarted() {
        presenter.display();
    }

    @Override
    public void onError(ErrorMessage error) {
        presenter.showMessage(error.getMessage());
    }

    @Override
    public void onItemsSynced(List<ProductModel> items) {
        // With empty transactions and prices, the held count comes from an empty list and no item
        // gets a price.
        onItemsWithPrices(items, Collections.emptyList(), Collections.emptyMap());
    }

    @Override
    public void onItemsWithPrices(List<ProductModel> items, List<PurchasedTransaction> transactions, Map<ProductModel, Price> prices) {
        // The held result is taken first so that updateVisibility receives it together with the
        // int that showPurchasableItems returns.
        int held = presenter.showTransactions(transactions);
        presenter.updateVisibility(held, presenter.showPurchasableItems(items, prices), transactions);
    }

    @Override
    public void onPricesSynced(List<ProductModel> items, Map<ProductModel, ExpiryInfo> statusItems, Map<ProductModel, Price> prices) {
        int held = presenter.showStatusList(statusItems);
        // This path has statuses, not transactions, so updateVisibility gets an empty transaction
        // list.
        presenter.updateVisibility(held, presenter.showPurchasableItems(items, prices), Collections.emptyList());
    }
}
