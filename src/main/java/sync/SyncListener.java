package sync;

import com.ralsavia.billing.Price;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import java.util.List;
import java.util.Map;

import errors.ErrorMessage;
import expiry.ExpiryInfo;
import products.ProductModel;

/** Hears how a product sync went: the products, what the user holds, and the store's prices of the rest. */
public interface SyncListener {
    void onSyncStarted();

    void onError(ErrorMessage error);

    /**
     * Gives only the products, with no held items or prices.
     */
    void onItemsSynced(List<ProductModel> items);

    void onItemsWithPrices(List<ProductModel> items, List<PurchasedTransaction> transactions, Map<ProductModel, Price> prices);

    /**
     * Here held items arrive as expiry info per product rather than as purchased transactions.
     */
    void onPricesSynced(List<ProductModel> items, Map<ProductModel, ExpiryInfo> statusItems, Map<ProductModel, Price> prices);
}
