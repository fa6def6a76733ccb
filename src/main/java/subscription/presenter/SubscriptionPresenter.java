/*
 * Fills a PurchaseView with the user's active subscriptions and the products still for sale, and
 * starts purchases when a price row is clicked. The constructor hands itself to AppInjector, and
 * the @Inject fields have to be set before any other method runs. setView must come before
 * connectBilling, which keeps the billing service and starts a PurchaseSync whose listener is
 * given this presenter. Active items come either as transactions, reduced to the latest per
 * product id, or as ExpiryInfo entries. Purchasable products are listed only while a billing
 * service is held, and destroy clears it.
 */
package subscription.presenter;

import android.content.Context;
import android.view.View;

import app.config3.AppConfiguration;
import loader.LoaderContract;
import app.presentation.Presenter;
import app.presentation2.PurchaseView;
import app.support.AppInjector;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.reader.util.PPUtilities;

import settings.SettingsStore;

import products.ProductModel;

import it.hearst.cosmopolitan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import expiry.ExpiryInfo;

import resources.ResourceProvider;

import util.StringUtils;

import analytics.Dispatcher;

import sync.PresenterSyncListener;

public class SubscriptionPresenter implements Presenter {

    private PurchaseView view;
    /**
     * Product code and locale for the category filter; when either is null, every priced product
     * is listed.
     */
    private String productCode;
    private String productLocale;
    /**
     * Set only by connectBilling and cleared by destroy; listing and purchases both need it
     * non-null.
     */
    private BillingSPService billingService;

    /**
     * Package-visible, which lets PresenterInjector's static setters in the same package assign
     * these fields.
     */
    @Inject
    Dispatcher tracker;
    @Inject
    AppConfiguration subscriptionState;
    @Inject
    ResourceProvider priceProvider;
    @Inject
    LoaderContract purchaseManager;
    @Inject
    SettingsStore catalog;

    public SubscriptionPresenter() {
        AppInjector.injectSubscriptionPresenter(this);
    }

    /**
     * Sorts each group in place by latest expiry and keeps its head; a transaction filed under
     * several ids is added once, e.g. T under "a" and "b" and newest in both gives [T]. Groups
     * from groupByProductId always hold at least one transaction, so get(0) has an element.
     */
    private ArrayList<PurchasedTransaction> latestTransactionsPerKey(HashMap<String, List<PurchasedTransaction>> itemsById) {
        ArrayList<PurchasedTransaction> list = new ArrayList<>(itemsById.keySet().size());
        for (String key: itemsById.keySet()) {
            List<PurchasedTransaction> transactions = itemsById.get(key);
            if(transactions != null){
                sortByDateDesc(transactions);
                if(!list.contains(transactions.get(0)))
                    list.add(transactions.get(0));
            }

        }
        return list;
    }

    private String buildExpiryText(ProductModel product, PurchasedTransaction trans) {
        if(subscriptionState.isSubscribed()) {
            return view.getContext().getString(R.string.sp_active_subscription_description);
        }

        // Expiry is the purchase date plus the product's duration in days, e.g. a 30-day product
        // bought on day D shows D plus 30.
        String expiry = PPUtilities.formatDate(PPUtilities.addDays(trans.getPurchaseDate(), product.getDurationDays()));
        String status = String.format(view.getContext().getString(R.string.sp_active_subscription_expire), expiry);

        if(StringUtils.isEmpty(status)) {
            return null;
        }

        // Consumables append the remaining-count text after a comma; when the view has no context
        // that text is empty.
        if (product.getType().equals("consumable")) {
            status = status + ", " + consumableRemainingText(product, trans);
        }
        return status;
    }

    /**
     * Uses the expiry date supplied in ExpiryInfo rather than computing one; returns null when it
     * cannot be parsed or formats to an empty string.
     */
    private String buildExpiryLabel(ExpiryInfo expiryInfo) {
        if(subscriptionState.isSubscribed()) {
            return view.getContext().getString(R.string.sp_active_subscription_description);
        }

        String expiry = null;
        Date apiDate = PPUtilities.parseDate(expiryInfo.getExpiryDate());
        if(apiDate == null) {
            return null;
        }

        expiry = PPUtilities.formatDate(apiDate);
        if(StringUtils.isEmpty(expiry)) {
            return null;
        }

        return String.format(view.getContext().getString(R.string.sp_active_subscription_expire), expiry);
    }

    /**
     * Files each transaction under every product id it lists, e.g. T with ids ["a","b"] lands in
     * both groups, so one transaction can be the latest for several ids.
     */
    private HashMap<String, List<PurchasedTransaction>> groupByProductId(List<PurchasedTransaction> transactions) {
        HashMap<String, List<PurchasedTransaction>> itemsById = new HashMap<>();

        for (PurchasedTransaction t: transactions) {
            List<String> productIds = t.getProduct().getProductIds();
            for (String id: productIds) {
                List<PurchasedTransaction> singleProductLog = itemsById.get(id);
                if(singleProductLog == null) {
                    singleProductLog = new ArrayList<>();
                    itemsById.put(id, singleProductLog);
                }
                singleProductLog.add(t);
            }
        }
        return itemsById;
    }

    /**
     * Looks the price up in the map captured when the row was added; a product with no price
     * starts nothing.
     */
    private void onPriceClicked(Map<ProductModel, Price> purchasableItems, ProductModel item, View view) {
        Price price = purchasableItems.get(item);
        if(price != null) {
            startPurchase(item, price, billingService);
        }
    }

    public void showMessage(String message){
        if (view != null) {
            view.showMessage(message);
        }
    }

    /**
     * Shown when there are free issues or purchasable products; with both counts zero, a non-empty
     * purchase log resets the view and keeps it shown, e.g. (0, 0, one transaction) gives VISIBLE
     * and (0, 0, empty) gives GONE. The log is read only when both counts are zero.
     */
    public void updateVisibility(int freeIssues, int purchasable, List<PurchasedTransaction> purchaseLog){
        if (view != null && view.getContext() != null) {
            boolean shouldShow = freeIssues != 0 || purchasable != 0;
            if (!shouldShow) {
                if (!purchaseLog.isEmpty()) {
                    resetView();
                    shouldShow = true;
                } else {
                    shouldShow = false;
                }
            }
            view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setProductIds(String productCode, String productLocale) {
        this.productCode = productCode;
        this.productLocale = productLocale;
    }

    public void setView(PurchaseView view) {
        this.view = view;
    }

    /**
     * The empty check runs before incomplete entries are removed, so a map holding only incomplete
     * entries shows the header with no rows. Returns the number of rows added, or 0 with no view
     * or context.
     */
    public int showStatusList(Map<ProductModel, ExpiryInfo> statusItems) {
        int availableCount = 0;
        if(view != null && view.getContext() != null)
        {
            view.clearActiveItems();
            if(statusItems.isEmpty()){
                view.showNoActiveItems();
            }
            else {
                view.showActiveItemsHeader();
                // collectValidProducts removes incomplete entries from the caller's map itself, so
                // both the loop below and the caller see only complete ones.
                ArrayList<ExpiryInfo> validList = collectValidProducts(statusItems);
                for (ProductModel item: statusItems.keySet()) {
                    ExpiryInfo info = statusItems.get(item);
                    if(validList.contains(info)) {
                        String status = buildExpiryLabel(info);
                        view.addActiveItem(item.getTitle(),status);
                        availableCount++;
                    }
                }
            }
        }
        return availableCount;
    }

    // Removes entries without complete expiry data from the map and returns the remaining values
    private ArrayList<ExpiryInfo> collectValidProducts(Map<ProductModel, ExpiryInfo> statusItems) {
        if(statusItems != null && !statusItems.isEmpty()) {
            Iterator<ProductModel> iterator = statusItems.keySet().iterator();
            while (iterator.hasNext()) {
                ExpiryInfo info = statusItems.get(iterator.next());
                if(info == null || info.getStatus() == null || info.getExpiryDate() == null) {
                    // Removing through the key-set iterator deletes the entry from the map without
                    // a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            return new ArrayList<ExpiryInfo>(statusItems.values());
        } else {
            return new ArrayList<ExpiryInfo>();
        }
    }

    /**
     * Orders by expiry from PPUtilities.getExpiry, not by purchase date; a later expiry returns
     * -1, so Collections.sort puts the latest first.
     */
    private static int compareByDateDesc(PurchasedTransaction o1, PurchasedTransaction o2) {
        long date1 = PPUtilities.getExpiry(o1).getTime();
        long date2 = PPUtilities.getExpiry(o2).getTime();

        if (date1 == date2) {
            return 0;
        }
        else if (date1 > date2) {
            return -1;
        }
        else {
            return 1;
        }
    }

    private ArrayList<PurchasedTransaction> latestPerProduct(List<PurchasedTransaction> subsList) {
        ArrayList<PurchasedTransaction> allLatestSubscriptions;
        // Null or empty input yields an empty list without grouping.
        if(subsList != null && !subsList.isEmpty()) {
            HashMap<String, List<PurchasedTransaction>> subscriptionsById = groupByProductId(subsList);
            allLatestSubscriptions = latestTransactionsPerKey(subscriptionsById);
        }
        else {
            allLatestSubscriptions = new ArrayList<>();
        }
        return allLatestSubscriptions;
    }

    public int showTransactions(List<PurchasedTransaction> subsList) {
        // The returned count is the raw number of transactions, taken before the view check and
        // deduplication, so it can exceed the rows shown; subsList must be non-null.
        int size = subsList.size();
        if(view != null && view.getContext() != null)
        {
            view.clearActiveItems();
            if(subsList.isEmpty()){
                view.showNoActiveItems();
            }
            else {
                view.showActiveItemsHeader();
                ArrayList<PurchasedTransaction> allLatestSubscriptions = latestPerProduct(subsList);
                for (PurchasedTransaction trans: allLatestSubscriptions) {
                    ProductModel product = trans.getProduct();
                    String status = buildExpiryText(product, trans);
                    view.addActiveItem(product.getTitle(), status);
                }
            }
        }
        return size;
    }

    public int showPurchasableItems(List<ProductModel> purchasableIssues, Map<ProductModel, Price> purchasableItems) {
        int availableCount = 0;
        if(view != null && view.getContext() != null)
        {
            view.clearPurchasableItems();
            view.resetPurchasableSection();
            boolean withCategoryFilter = productCode != null && productLocale != null;
            ArrayList<ProductModel> availableItems = new ArrayList<>();
            // With no prices or no billing service nothing is listed, but the header check and
            // tracking below still run with an empty list.
            if(!purchasableItems.isEmpty() && billingService != null) {

                Set<ProductModel> purchasable = purchasableItems.keySet();
                for (ProductModel item: purchasableIssues) {
                    // Without a category filter all products are shown, with one only the matching products
                    if(purchasable.contains(item)) {
                        boolean availableInThisCategory = !withCategoryFilter || matchesFilter(productCode, productLocale, item);
                        if(availableInThisCategory) {
                            // The click lambda captures this map and item, so a click buys at the
                            // price listed when the row was built.
                            view.addPurchasableItem(item, purchasableItems.get(item), v->onPriceClicked(purchasableItems, item, v));
                            availableItems.add(item);
                        }
                    }
                }
            }
                availableCount = availableItems.size();
                if(availableCount > 0) {
                    view.showPurchasableHeader();
                }
                // Tracking fires only while the view is displayed, and reports the listed products
                // even when there are none.
                if(view.isDisplayed()) {
                    tracker.trackProductsShown(availableItems);
                    tracker.trackScreenView("subscriptions", "", "abbonati");
            }
        }

        return availableCount;
    }

    /**
     * Passes locale before code to ProductModel.matches.
     */
    private boolean matchesFilter(String productCode, String productLocale, ProductModel item) {
        return productCode != null && productLocale != null && item.matches(productLocale, productCode);
    }

    private String consumableRemainingText(ProductModel product, PurchasedTransaction trans) {
        String toReturn = "";
        if(view != null && view.getContext() != null) {
            // Remaining is quantity minus consumed items, e.g. 5 and 3 gives 2 and the plural
            // template; 0 and 1 have their own strings, and any other value, negative included,
            // uses the plural template.
            int remaining = product.getQuantity() - trans.getConsumedItems().size();
            Context ctx = view.getContext();
            switch (remaining) {
                case 0:
                    toReturn = ctx.getString(R.string.sp_no_remaining_consumable);
                    break;
                case 1:
                    toReturn = ctx.getString(R.string.sp_one_remaining_consumable);
                    break;
                default:
                    toReturn = String.format(ctx.getString(R.string.sp_more_remaining_consumable), remaining);
                    break;
            }
        }
        return toReturn;
    }

    private void sortByDateDesc(List<PurchasedTransaction> transactions) {
        Collections.sort(transactions, (o1, o2) -> compareByDateDesc(o1, o2));
    }

    private void resetView() {
        if (view != null && view.getContext() != null) {
            // Reached from updateVisibility when nothing is for sale but purchases exist.
            view.showBuyButton();
            view.dismiss();
        }
    }

    @Override
    public void resume(Context context) {

    }

    public void display() {
        if (view != null) {
            view.show();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Dropping the billing service makes later listings empty and price clicks do nothing; the
        // view reference is kept.
        billingService = null;
    }

    public void connectBilling(BillingSPService billingService) {
        // Needs a view for the loader's context and a non-null service; each call builds a fresh
        // listener and PurchaseSync.
        if (view != null && billingService != null) {
            this.billingService = billingService;
            PresenterSyncListener syncListener = new PresenterSyncListener(this);
            PurchaseSync sync = new PurchaseSync(purchaseManager, billingService, catalog, syncListener, priceProvider, subscriptionState);
            sync.sync(view.getContext());
        }
    }

    /**
     * Sends the purchase with the item's ids and price amount, then reports it to the tracker as a
     * "subs" purchase; price is non-null here because onPriceClicked checks it.
     */
    private void startPurchase(ProductModel item, Price price, BillingSPService billingService) {
        if(billingService != null && item != null) {
            billingService.purchase(item.getProductId(),item.getSku(), item.getCategory(), item.getSku(), price.getAmount());

            String sku = item.getSku();
            String categoryId = item.getSku();
            String itemName = price.getItemName();
            String currency = price.getCurrency();
            tracker.trackPurchaseStarted(sku, categoryId, "subs", itemName, currency);

        }
    }
}
