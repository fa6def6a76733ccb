package app.presentation2;

import android.view.View;

import com.ralsavia.billing.Price;

import products.ProductModel;

/**
 * Controls the purchase buttons, the price display and whether buying is enabled.
 */
public interface PurchaseView  extends BaseView {

    void showSubscribeButton();

    void enablePurchase();

    void disablePurchase();

    void showError();

    void showBuyButton();

    void hideBuyButton();

    void setTitleAndPrice(String title, String price);

    void showRestoreButton();

    void setVisibility(int visible);

    boolean isPurchaseEnabled();

    void show();

    void dismiss();

    /**
     * The listener is handed over along with the product and its price.
     */
    void showPrice(ProductModel product, Price price, View.OnClickListener listener);
}
