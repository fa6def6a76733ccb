/*
 * Typed accessors over the billing section. Most getters read the key named after them through
 * BaseConfiguration's string or boolean lookup, for example getSku reads "sku". Three read nested
 * data instead. getPurchaseOptions parses the "purchaseOptions" string into its own object.
 * getTransaction and getItem look a name up inside the "transactions" and "items" objects.
 * getPlans builds FeedItems from "plans" through ItemFactory.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

import java.util.List;

/** The billing section: store, plans, prices and the transaction URLs. */
public class BillingConfig extends BaseConfiguration {
    /**
     * "purchaseOptions" is read as a string and handed to a new PurchaseOptions through setData;
     * the result is cast back to PurchaseOptions.
     */
    public PurchaseOptions getPurchaseOptions() { return (PurchaseOptions) new PurchaseOptions().setData(getStringForKey("purchaseOptions")); }

    /** The transaction of the token, from the "transactions" object; null when it has none. */
    public TransactionInfo getTransaction(String token) {
        // Returns null both when the "transactions" object is missing and when it has no entry for
        // the token. Otherwise the token's value is read as a string and parsed by setData.
        String json = data.optJSONObject("transactions") == null ? null : data.optJSONObject("transactions").optString(token, null);
        return json == null ? null : (TransactionInfo) new TransactionInfo().setData(json);
    }

    /**
     * The same two-level lookup as getTransaction, but the "items" entry comes back as its raw
     * string, with null when either level is missing.
     */
    public String getItem(String item) { return data.optJSONObject("items") == null ? null : data.optJSONObject("items").optString(item, null); }

    /**
     * Each plan is built by FeedItem::new from the "plans" entry, through ItemFactory.list.
     */
    public List getPlans() { return ItemFactory.list(this, "plans", FeedItem::new); }

    public String getInAppTransactionsUrl() { return getStringForKey("inAppTransactionsUrl"); }

    public String getRestoreTransactionsUrl() { return getStringForKey("restoreTransactionsUrl"); }

    public String getKey() { return getStringForKey("key"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getStore() { return getStringForKey("store"); }

    public String getProvider() { return getStringForKey("provider"); }

    public String getPriceList() { return getStringForKey("priceList"); }

    public String getPlanId() { return getStringForKey("planId"); }

    public String getMerchant() { return getStringForKey("merchant"); }

    public String getCurrency() { return getStringForKey("currency"); }

    public String getId() { return getStringForKey("id"); }

    public String getLocale() { return getStringForKey("locale"); }

    public String getSku() { return getStringForKey("sku"); }

    public String getToken() { return getStringForKey("token"); }

    public String getSecret() { return getStringForKey("secret"); }

    public String getSubscription() { return getStringForKey("subscription"); }

    public String getHost() { return getStringForKey("host"); }

    public String getHostName() { return getStringForKey("hostName"); }

    public String getPrice() { return getStringForKey("price"); }

    public String getBaseUrl() { return getStringForKey("baseUrl"); }

    public String getReceipt() { return getStringForKey("receipt"); }

    /**
     * Declared as boxed Boolean, unlike the later primitive getters, so the lookup's value is
     * autoboxed.
     */
    public Boolean isSandbox() { return getBooleanForKey("sandbox"); }

    public Boolean isInitialised() { return getBooleanForKey("initialised"); }

    public Boolean isFree() { return getBooleanForKey("free"); }

    public boolean isActive() { return getBooleanForKey("active"); }

    public boolean isRestoreAllowed() { return getBooleanForKey("restoreAllowed"); }

    public boolean isInAppEnabled() { return getBooleanForKey("inAppEnabled"); }

    public boolean isTrial() { return getBooleanForKey("trial"); }

    public boolean isGalleryEnabled() { return getBooleanForKey("galleryEnabled"); }

    public boolean isPromoActive() { return getBooleanForKey("promoActive"); }

    public boolean isPriceByKey() { return getBooleanForKey("priceByKey"); }

    public boolean isSubscribed() { return getBooleanForKey("subscribed"); }
}
