/*
 * Loads the product list, works out which products are already owned and what the rest cost, and
 * reports the outcome to a SyncListener. sync asks the LoaderContract for products, and its
 * callback keeps those with a non-empty SKU. It then picks one of two modes by
 * AppConfiguration.isPriceByKey: owned products as ExpiryInfo looked up by numeric id, or owned
 * products as PurchasedTransaction rows from ProvidersModule. A SyncTask then runs on the billing
 * service with the SKU-bearing products and a callback built for that mode, and the callback
 * strips owned products from the fetched prices before passing them on.
 */
package subscription.presenter;

import android.content.Context;

import app.config3.AppConfiguration;
import loader.LoaderContract;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import settings.SettingsStore;

import products.ProductModel;

import errors.ErrorMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import expiry.ExpiryInfo;

import resources.ResourceProvider;

import sync.SyncListener;

public class PurchaseSync {
    private final LoaderContract purchaseManager;
    private BillingSPService billingService;
    private final SyncListener syncListener;
    private final SettingsStore catalog;
    private ResourceProvider priceProvider;
    private AppConfiguration subscriptionState;

    public PurchaseSync(LoaderContract purchaseManager, BillingSPService billingService, SettingsStore catalog, SyncListener syncListener, ResourceProvider priceProvider, AppConfiguration subscriptionState) {
        this.purchaseManager = purchaseManager;
        this.billingService = billingService;
        this.catalog = catalog;
        this.syncListener = syncListener;
        this.priceProvider = priceProvider;
        this.subscriptionState = subscriptionState;
    }

    public void sync(Context context) {
        // With no loader or listener there is nowhere to get products or send results, so sync
        // does nothing and reports no error.
        if(purchaseManager == null || syncListener == null)
            return;
        purchaseManager.loadWithContext(new LoaderContract.LoaderCallback() {
            @Override
            public void onList(List<ProductModel> list) {
                // Only products with a SKU go to the billing task and the listener, yet both
                // ownership lookups below are given the full list, SKU-less products included.
                List<ProductModel> activeItems = filterNonEmptyItems(list);
                // onSyncStarted fires only when some product has a SKU; the task below still runs,
                // with an empty list.
                if(!activeItems.isEmpty()) {
                    syncListener.onSyncStarted();
                }
                SyncTask.SyncCallback callback;
                if(subscriptionState.isPriceByKey()){
                    Map<ProductModel, ExpiryInfo> statusItems = mapPricesByProduct(list);

                    callback = buildCallbackFromPrices(activeItems, statusItems);
                }
                else {
                    List<PurchasedTransaction> subscriptionList = selectActiveItems(list);
                    callback = buildCallbackFromLists(activeItems, subscriptionList);

                }
                new SyncTask(billingService, activeItems, callback).execute();
            }

            @Override
            public void onError(ErrorMessage error) {
                if(syncListener != null) {
                    syncListener.onError(error);
                }
            }
        },context);
    }

    /**
     * In transaction mode, onFinished sends the owned transactions with an empty price map, or
     * onItemsSynced when none are owned; onPricesFetched sends the owned transactions plus prices
     * for the products not owned.
     */
    private SyncTask.SyncCallback buildCallbackFromLists(List<ProductModel> activeItems, List<PurchasedTransaction> onlyTransactions){
        return new SyncTask.SyncCallback() {
            @Override
            public void onFinished() {
                if(onlyTransactions.size() != 0){
                    syncListener.onItemsWithPrices(activeItems, onlyTransactions, Collections.emptyMap());
                }
                else{
                    syncListener.onItemsSynced(activeItems);
                }
            }

            @Override
            public void onPricesFetched(LinkedHashMap<ProductModel, Price> itemPrices) {
                LinkedHashMap<ProductModel, Price> unPricedProducts = removeOwnedPrices(itemPrices, onlyTransactions);
                syncListener.onItemsWithPrices(activeItems, onlyTransactions, unPricedProducts);
            }
        };
    }

    /**
     * Same pattern for price-by-key mode: owned products arrive as a product-to-ExpiryInfo map,
     * and fetched prices lose every product that is a key in that map.
     */
    private SyncTask.SyncCallback buildCallbackFromPrices(List<ProductModel> activeItems, Map<ProductModel, ExpiryInfo> produtctMap){
        return new SyncTask.SyncCallback() {
            @Override
            public void onFinished() {
                if(produtctMap.size() != 0){
                    syncListener.onPricesSynced(activeItems, produtctMap, Collections.emptyMap());
                }
                else{
                    syncListener.onItemsSynced(activeItems);
                }
            }

            @Override
            public void onPricesFetched(LinkedHashMap<ProductModel, Price> issuePrices) {
                Map<ProductModel, Price> unPricedProducts = excludeKeys(issuePrices, produtctMap);
                syncListener.onPricesSynced(activeItems, produtctMap, unPricedProducts);
            }
        };
    }

    /**
     * Has ProvidersModule match the loaded products against the catalog's products; an empty list
     * is returned when it reports no results.
     */
    private List<PurchasedTransaction> selectActiveItems(List<ProductModel> list) {
        List<ProductModel> purchasable = catalog.getProducts();
        ProvidersModule providers = new ProvidersModule(list, purchasable);
        return providers.hasResults() ? providers.getResults() : Collections.emptyList();
    }


    private List<ProductModel> filterNonEmptyItems(List<ProductModel> items) {
        List<ProductModel> itemsWithSku = new ArrayList<>();
        for(ProductModel item : items) {
            if(!item.getSku().isEmpty()) {
                itemsWithSku.add(item);
            }
        }
        return itemsWithSku;

    }

    /**
     * Keeps the insertion order of the fetched prices and drops each product owned by numeric id,
     * e.g. prices {A id 5, B id 7} with a transaction for id 7 yield {A}.
     */
    private LinkedHashMap<ProductModel, Price> removeOwnedPrices(
            LinkedHashMap<ProductModel, Price> pricedItems,
            List<PurchasedTransaction> ownedSubscriptions) {
        LinkedHashMap<ProductModel, Price> unownedPrices = new LinkedHashMap<>();
        for(ProductModel key : pricedItems.keySet()) {
            if(!containsProduct(key, ownedSubscriptions)) {
                unownedPrices.put(key, pricedItems.get(key));
            }
        }
        return unownedPrices;
    }

    /**
     * Looks products up in the provider's map by their numeric id as a string, e.g. id 42 uses key
     * "42"; products with no entry are left out, so an empty result means nothing owned.
     */
    private Map<ProductModel, ExpiryInfo> mapPricesByProduct(List<ProductModel> products) {
        Map<ProductModel, ExpiryInfo> statusItems = new HashMap<>();
        Map<String, ExpiryInfo> prices = priceProvider.getProvider().getPrices();
        for(ProductModel model : products) {
            if(prices.keySet().contains(String.valueOf(model.getNumericId()))) {
                statusItems.put(model, prices.get(String.valueOf(model.getNumericId())));
            }
        }
        return statusItems;
    }

    /**
     * Matches on ProductModel map keys rather than numeric ids, and builds a HashMap, so the order
     * of the incoming LinkedHashMap is not kept.
     */
    private Map<ProductModel, Price> excludeKeys(
            Map<ProductModel, Price> unownedPrices, Map<ProductModel, ExpiryInfo> subscriptionItems) {
        Map<ProductModel, Price> edittedPrices = new HashMap<>();
        for(ProductModel key : unownedPrices.keySet()) {
            if(!subscriptionItems.containsKey(key)) {
                edittedPrices.put(key, unownedPrices.get(key));
            }
        }
        return edittedPrices;
    }

    /**
     * Null transactions are skipped; the first one whose product has the same numeric id ends the
     * scan.
     */
    private boolean containsProduct(ProductModel product, List<PurchasedTransaction> list) {
        boolean contains = false;
        for(PurchasedTransaction trans: list) {
            if(trans != null && trans.getProduct().getNumericId() == product.getNumericId()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

}
