package subscription.presenter;

import app.TestApp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.DefaultRalsaviaService;
import app.presentation2.PurchaseView;
import backend.BackendStandIn;
import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import http.HttpResponse;
import loader.CatalogLoader;
import model.IssueSettingsData;
import products.ProductModel;
import reader.ui.JsonUtils;
import settings.SettingsStore;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPresenterTest {
    private static final String MONTHLY = "{\"productId\":\"pm\",\"numericId\":1,\"sku\":\"monthly\",\"title\":\"Monthly\",\"type\":\"subscription\",\"durationDays\":30,\"productIds\":[\"pm\"]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> rows = new ArrayList<>();
    private final List<View.OnClickListener> clicks = new ArrayList<>();

    @Test
    public void heldItemsWithExpiryAndPricedProductsAreShownAndAPurchaseIsAnsweredUnpaid() throws Exception {
        BackendStandIn backend = BackendStandIn.start("{\"products\":[" + MONTHLY
                + ",{\"productId\":\"pp\",\"numericId\":2,\"sku\":\"pack\",\"title\":\"Pack\",\"type\":\"consumable\",\"quantity\":3}"
                + ",{\"productId\":\"py\",\"numericId\":3,\"sku\":\"yearly\",\"title\":\"Yearly\"}"
                + ",{\"productId\":\"pf\",\"numericId\":4,\"sku\":\"\",\"title\":\"Free\"}]}");
        BillingSPService service = TestApp.bindBilling();
        service.offer("pack", new Price("Pack of 3", "5,99", "EUR"));
        service.offer("yearly", new Price("Yearly", "39,99", "EUR"));
        service.offer("monthly", new Price("Monthly", "4,99", "EUR"));
        SettingsStore store = new SettingsStore(app);
        service.pay("monthly", new PurchasedTransactionList(Collections.singletonList(
                new PurchasedTransaction().setData("{\"product\":" + MONTHLY + ",\"purchaseDate\":\"2024-01-01T10:00:00\"}"))));
        service.purchase("pm", "monthly", "subs", "monthly", "4,99");
        ShadowLooper.idleMainLooper();

        SubscriptionPresenter presenter = new SubscriptionPresenter();
        PresenterInjector.setCatalog(presenter, store);
        PresenterInjector.setPurchaseManager(presenter, new CatalogLoader(new DefaultRalsaviaService(backend.getUrl(), new IssueSettingsData(),
                new HttpResponse(app.getCacheDir()), new JsonUtils("device", "1"), new BackgroundExecutor()), new BackgroundExecutor(), new MainThreadExecutor()));
        presenter.setView(view());
        presenter.connectBilling(service);
        for (int i = 0; i < 500 && clicks.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        backend.stop();
        assertEquals("[shown, active: Monthly / Expires on 31.01.2024, Pack of 3 5,99, Yearly 39,99, visible]", rows.toString());

        List<Boolean> answers = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                answers.add(intent.getBooleanExtra("BillingService.transactionResult", true));
            }
        }, new IntentFilter("BillingService.transactionsUpdated"));
        clicks.get(0).onClick(null);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(false), answers);
        assertEquals(1, store.getTransactions().size());
    }

    private PurchaseView view() {
        return new PurchaseView() {
            public Context getContext() { return app; }
            public void show() { rows.add("shown"); }
            public void setVisibility(int visible) { rows.add(visible == View.VISIBLE ? "visible" : "gone"); }
            public boolean isDisplayed() { return true; }
            public void addActiveItem(String title, String status) { rows.add("active: " + title + " / " + status); }
            public void addPurchasableItem(ProductModel product, Price price, View.OnClickListener listener) {
                rows.add(price.getItemName() + " " + price.getAmount());
                clicks.add(listener);
            }
            public void showLoading() { }
            public void hideLoading() { }
            public void showMessage(String message) { rows.add(message); }
            public void showSubscribeButton() { }
            public void enablePurchase() { }
            public void disablePurchase() { }
            public void showError() { }
            public void showBuyButton() { }
            public void hideBuyButton() { }
            public void showRestoreButton() { }
            public void dismiss() { }
            public void clearActiveItems() { }
            public void showNoActiveItems() { rows.add("none active"); }
            public void showActiveItemsHeader() { }
            public void clearPurchasableItems() { }
            public void resetPurchasableSection() { }
            public void showPurchasableHeader() { }
        };
    }
}
