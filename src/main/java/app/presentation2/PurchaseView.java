/*
 * Purchase screen contract with two lists: active items as title and status pairs, and purchasable
 * ProductModel entries, each with a Price and a click listener. Each list has its own clear and
 * header calls; only the active list has an empty state. It also covers the buy, subscribe and
 * restore buttons and show or dismiss.
 */
package app.presentation2;

import android.view.View;

import com.ralsavia.billing.Price;

import products.ProductModel;

public interface PurchaseView  extends BaseView {

    void showSubscribeButton();

    void enablePurchase();

    void disablePurchase();

    void showError();

    void showBuyButton();

    void hideBuyButton();

    void addActiveItem(String title, String status);

    void showRestoreButton();

    void setVisibility(int visible);

    boolean isDisplayed();

    void show();

    void dismiss();

    void addPurchasableItem(ProductModel product, Price price, View.OnClickListener listener);

    void clearActiveItems();

    void showNoActiveItems();

    void showActiveItemsHeader();

    void clearPurchasableItems();

    void resetPurchasableSection();

    void showPurchasableHeader();
}
