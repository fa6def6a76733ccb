/*
 * Shows the paywall panel for one issue and implements PurchaseView, so the injected
 * SubscriptionPresenter can fill and toggle its sections. onCreateView inflates the panel,
 * attaches the presenter, registers for local transaction broadcasts and binds the billing
 * service. Once connected, the presenter gets the service, and the paywall bundle is loaded and
 * priced from it. A completed transaction hands the service to the presenter again, and a failed
 * one shows a toast. onDestroyView undoes these steps and clears the service reference.
 */
package com.ralsavia.paperlitsp.presentation.view.paywall;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.ProductBundle;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.reader.model.issue.PPIssue;

import javax.inject.Inject;

import app.billing.BillingBinder;
import app.config3.AppConfiguration;
import app.issues.IssueListListener;
import app.presentation.ProductBundleWithPrice;
import app.presentation.ProductBundlesLoader;
import app.presentation2.PurchaseView;
import app.support.AppInjector;
import errors.ErrorMessage;
import it.hearst.cosmopolitan.R;
import model.IssueUpdate;
import products.ProductModel;
import subscription.presenter.SubscriptionPresenter;

/**
 * The subscription panel of an issue that is not bought (argument "issue"): the subscriptions held, the
 * products for sale with their store prices, the paywall's product bundle with its price, and the coupon
 * header. It is bound to the billing service while it is shown.
 */
public class PaywallDialogFragment extends DialogFragment implements PurchaseView {

    /**
     * Package-private so PaywallDialogFragment_MembersInjector, in the same package, can assign
     * these three fields; they are set in onCreate and are null before it.
     */
    @Inject
    SubscriptionPresenter presenter;
    @Inject
    ProductBundlesLoader bundlesLoader;
    @Inject
    AppConfiguration configuration;
    /**
     * The inflated panel, set in onCreateView; the section methods look their views up in it, so
     * they must run only after it exists.
     */
    private View panel;
    /**
     * Set on connection and cleared on disconnect and in onDestroyView; while it is null, no
     * bundle price can be looked up.
     */
    private BillingSPService billingService;
    /**
     * Holds the result of BillingSPService.bind. onDestroyView unbinds only when it is true, then
     * resets it so a second teardown does not unbind again.
     */
    private boolean bound;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is expected to be a BillingBinder; any other binder type throws
            // ClassCastException here.
            billingService = ((BillingBinder) binder).getService();
            presenter.connectBilling(billingService);
            // Bundles are loaded only after the service is connected, because their price comes
            // from billingService.
            loadBundles();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };
    // A purchase the store refused is reported; a completed one is synced again, so it shows as held.
    private final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as a failure, since the default passed here is false.
            if (!intent.getBooleanExtra("BillingService.transactionResult", false)) {
                showError();
            } else if (billingService != null) {
                // This is skipped while no service is connected, so a success that arrives before
                // connection or after teardown changes nothing.
                presenter.connectBilling(billingService);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede onCreateView, which uses presenter and, through the connection,
        // configuration and bundlesLoader.
        AppInjector.injectPaywallDialogFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = inflater.inflate(R.layout.paywall_panel, container, false);
        // A missing issue argument leaves the title empty instead of failing, though
        // requireArguments still throws if there is no arguments bundle at all.
        PPIssue issue = requireArguments().getParcelable("issue");
        ((TextView) panel.findViewById(R.id.paywall_title)).setText(issue == null ? null : issue.getTitle());
        panel.findViewById(R.id.paywall_coupon).setOnClickListener(v -> new CouponFragment().show(getParentFragmentManager(), "coupon"));
        // The view is attached before binding, so presenter calls made after connectBilling find
        // the panel in place.
        presenter.setView(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(purchaseReceiver,
                new IntentFilter("BillingService.transactionsUpdated"));
        bound = BillingSPService.bind(requireContext(), connection);
        return panel;
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView: first the receiver, then the binding, then the presenter,
        // then the service reference, all before the base class drops the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver);
        if (bound) {
            requireContext().unbindService(connection);
            bound = false;
        }
        presenter.destroy();
        presenter.setView(null);
        billingService = null;
        super.onDestroyView();
    }

    /** The bundle named by the paywall's product id, with its store price (none when the store does not sell it). */
    private void loadBundles() {
        // Only an all-digit id goes on: null, "", "12a" or "-3" return silently, while "42"
        // requests bundle 42.
        String bundleId = configuration.getPaywallProductId();
        if (bundleId == null || !bundleId.matches("\\d+")) {
            return;
        }
        bundlesLoader.loadProductBundles(Integer.parseInt(bundleId), new IssueListListener.IssueResultCallback() {
            @Override
            public void onUpdated(IssueUpdate update) {
                // The update is re-parsed from its string form into a ProductBundle, whose "sku"
                // key drives the price lookup.
                ProductBundle bundle = (ProductBundle) new ProductBundle().setData(update.toString());
                // The service may have gone between request and reply; in that case the bundle is
                // dropped and nothing is shown.
                if (panel != null && billingService != null) {
                    showBundle(new ProductBundleWithPrice(bundle, billingService.getPrice(bundle.getStringForKey("sku"))));
                }
            }

            @Override
            public void onError(ErrorMessage message) {
                // Errors become a toast, which showMessage skips when the fragment has no context.
                showMessage(message.getMessage());
            }
        });
    }

    private void showBundle(ProductBundleWithPrice item) {
        ProductPriceTextView row = new ProductPriceTextView(getContext(), null);
        String title = item.getProductBundle().getStringForKey("title");
        Price price = item.getPrice();
        // Without a store price the row shows only the title; with one, the format string takes
        // title, amount and currency in that order.
        row.setText(price == null ? title : getString(R.string.paywall_product_price, title, price.getAmount(), price.getCurrency()));
        ((LinearLayout) panel.findViewById(R.id.paywall_bundles)).addView(row);
    }

    /**
     * Looks the container up on each call instead of caching it.
     */
    private LinearLayout items(int id) {
        return panel.findViewById(id);
    }

    private void setShown(int id, boolean shown) {
        panel.findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles only the rows already in the purchasable list; rows added later keep a new Button's
     * default enabled state.
     */
    private void setPurchaseEnabled(boolean enabled) {
        LinearLayout list = items(R.id.paywall_purchasable_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public void showLoading() {
        setShown(R.id.paywall_loading, true);
    }

    @Override
    public void hideLoading() {
        setShown(R.id.paywall_loading, false);
    }

    @Override
    public void showMessage(String message) {
        // Skips the toast when the fragment is detached, for example when a loader error arrives
        // late.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Subscribe has no control of its own here; like showBuyButton, it shows the purchasable list.
     */
    @Override
    public void showSubscribeButton() {
        showBuyButton();
    }

    @Override
    public void enablePurchase() {
        setPurchaseEnabled(true);
    }

    @Override
    public void disablePurchase() {
        setPurchaseEnabled(false);
    }

    @Override
    public void showError() {
        showMessage(getString(R.string.sp_something_wrong));
    }

    @Override
    public void showBuyButton() {
        setShown(R.id.paywall_purchasable_items, true);
    }

    @Override
    public void hideBuyButton() {
        setShown(R.id.paywall_purchasable_items, false);
    }

    /**
     * The restore request makes the coupon control visible, since that control fills the restore
     * slot.
     */
    @Override
    public void showRestoreButton() {
        setShown(R.id.paywall_coupon, true);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * products section only.
     */
    @Override
    public void setVisibility(int visible) {
        panel.findViewById(R.id.paywall_products).setVisibility(visible);
    }

    /**
     * True only while the fragment is attached and its dialog is actually on screen; it is false
     * when the fragment is used without a dialog.
     */
    @Override
    public boolean isDisplayed() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void addActiveItem(String title, String status) {
        TextView row = new TextView(getContext());
        // A null status gives a one-line row; otherwise the status goes on a second line under the
        // title.
        row.setText(status == null ? title : title + "\n" + status);
        items(R.id.paywall_active_items).addView(row);
    }

    @Override
    public void addPurchasableItem(ProductModel product, Price price, View.OnClickListener listener) {
        Button row = new Button(getContext());
        // The label uses the store's item name from price, not the ProductModel, and dereferences
        // price directly.
        row.setText(getString(R.string.paywall_product_price, price.getItemName(), price.getAmount(), price.getCurrency()));
        row.setOnClickListener(listener);
        items(R.id.paywall_purchasable_items).addView(row);
    }

    @Override
    public void clearActiveItems() {
        // Hides both the header and the empty-state line, so the presenter can choose one of them
        // again after refilling.
        items(R.id.paywall_active_items).removeAllViews();
        setShown(R.id.paywall_active_header, false);
        setShown(R.id.paywall_no_active, false);
    }

    @Override
    public void showNoActiveItems() {
        setShown(R.id.paywall_no_active, true);
    }

    @Override
    public void showActiveItemsHeader() {
        setShown(R.id.paywall_active_header, true);
    }

    @Override
    public void clearPurchasableItems() {
        items(R.id.paywall_purchasable_items).removeAllViews();
    }

    @Override
    public void resetPurchasableSection() {
        // Hides the header and shows the list again, leaving its rows in place.
        setShown(R.id.paywall_purchasable_header, false);
        showBuyButton();
    }

    @Override
    public void showPurchasableHeader() {
        setShown(R.id.paywall_purchasable_header, true);
    }
}
