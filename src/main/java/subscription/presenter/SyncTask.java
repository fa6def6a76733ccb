package subscription.presenter;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;

import java.util.LinkedHashMap;
import java.util.List;

import products.ProductModel;
import threading.MainThreadExecutor;

/**
 * Asks the billing service for the price of each product, in the list's order, and reports on the main
 * thread: the products the store prices, or onFinished when it prices none.
 */
public class SyncTask {
    private final BillingSPService service;
    private final List<ProductModel> items;
    private final SyncCallback callback;

    public SyncTask(BillingSPService service, List<ProductModel> items, SyncCallback callback) {
        this.service = service;
        this.items = items;
        this.callback = callback;
    }

    public void execute() {
        // Keeps the list's order. Equal products (same numeric id and SKU) share one entry: the
        // first position stays and the later price replaces the earlier one.
        LinkedHashMap<ProductModel, Price> prices = new LinkedHashMap<>();
        for (ProductModel item : items) {
            // Prices are fetched on the caller's thread, one at a time; only the callback moves to
            // the main thread.
            Price price = service.getPrice(item.getSku());
            // A product the store cannot price is left out.
            if (price != null) {
                prices.put(item, price);
            }
        }
        // Exactly one callback runs, once, on the main thread.
        new MainThreadExecutor().post(() -> {
            if (prices.isEmpty()) {
                callback.onFinished();
            } else {
                callback.onPricesFetched(prices);
            }
        });
    }

    public interface SyncCallback {
        void onFinished();

        void onPricesFetched(LinkedHashMap<ProductModel, Price> prices);
    }
}
