/*
 * Drives the paywall panel against a local BackendStandIn HTTP server. Each test starts the server
 * with a product catalog and points the app at it with a configuration. It then plays the store by
 * redeeming a code that yields one purchase and offers store prices on that same billing service.
 * Finally it compares the panel's texts with the expected list. The backend field holds each
 * test's server so the @After method can stop it.
 */
package subscription.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;
import com.ralsavia.reader.activity.PPSignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.TestApp;
import backend.BackendStandIn;

/** The rules of the subscription panel's sync (PurchaseSync), seen on the app's panel. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPresenterTest {
    private static final String MONTHLY = "{\"productId\":\"pm\",\"numericId\":1,\"sku\":\"monthly\",\"title\":\"Monthly\",\"type\":\"subscription\",\"durationDays\":30,\"productIds\":[\"pm\"]}";
    private static final String YEARLY = "{\"productId\":\"py\",\"numericId\":3,\"sku\":\"yearly\",\"title\":\"Yearly\",\"durationDays\":365,\"productIds\":[\"py\"]}";
    /**
     * Each test assigns this before anything else, so stop() can shut that test's server down and
     * free its port.
     */
    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Idling the main looper lets the app's receivers handle the redemption broadcast before the
     * caller goes on. The service is returned so the caller can offer prices on the instance the
     * app is bound to.
     */
    private BillingSPService report(String purchase) {
        BillingSPService service = TestApp.bindBilling();
        // accept must come first: each service starts with no codes, and redeemTransactions
        // removes the code as it reports it.
        service.accept("CODE", new PurchasedTransactionList(Collections.singletonList(new PurchasedTransaction().setData(purchase))));
        service.redeemTransactions("CODE");
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static String day(long days) {
        // The long parameter keeps the product in long arithmetic: day(365) is 365 × 86400000 =
        // 31536000000 ms ahead, which is past the int range.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + days * 86400000));
    }

    @Test
    public void anExpiredSubscriptionIsNotHeldAndIsOfferedAgain() throws Exception {
        backend = BackendStandIn.start("{\"products\":[" + MONTHLY + "," + YEARLY + "]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        // The fixed purchase date lies far more than MONTHLY's 30 durationDays back, so this
        // subscription has run out.
        BillingSPService billing = report("{\"id\":\"t1\",\"product\":" + MONTHLY + ",\"purchaseDate\":\"2024-01-01T10:00:00\"}");
        // Only the monthly SKU gets a store price, and the expected texts show no yearly offer.
        billing.offer("monthly", new Price("Monthly", "4,99", "EUR"));
        PaywallDialogFragment panel = PaywallDialogFragmentTest.open();
        PaywallDialogFragmentTest.await(() -> PaywallDialogFragmentTest.texts(panel).contains("4,99"));
        assertEquals("[May issue, No active subscription, Buy this issue, Monthly: 4,99 EUR, Redeem a code]",
                PaywallDialogFragmentTest.texts(panel));
    }

    @Test
    public void inPriceByKeyModeTheEntitlementsTheBackendHoldsAreShownAndNotOffered() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        backend = BackendStandIn.start("{\"products\":[" + MONTHLY + "," + YEARLY + "],"
                + "\"purchases\":[{\"id\":\"web1\",\"userId\":\"u1\",\"product\":" + YEARLY + ",\"purchaseDate\":\"" + now + "\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"productId\":\"pm\"}]}");
        TestApp.pointAt(backend.getUrl(), "{\"billing\":{\"priceByKey\":true}}");
        // commit writes synchronously, so the user id is stored before the purchase is reported
        // and registered for u1.
        RuntimeEnvironment.getApplication().getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString(PPSignInActivity.USER_ID_KEY, "u1").commit();
        // The purchase id t1 matches the receipt token above, and with the current date both
        // products are still running.
        BillingSPService billing = report("{\"id\":\"t1\",\"product\":" + MONTHLY + ",\"purchaseDate\":\"" + now + "\"}");
        billing.offer("monthly", new Price("Monthly", "4,99", "EUR"));
        billing.offer("yearly", new Price("Yearly", "39,99", "EUR"));
        // The panel reads the entitlements as it opens: it is opened again until the registration's round trip shows.
        PaywallDialogFragment panel = null;
        for (int i = 0; i < 50 && (panel == null || !PaywallDialogFragmentTest.texts(panel).contains("Expires")); i++) {
            // opened is a fresh, effectively final copy because the lambda cannot capture panel,
            // which the loop reassigns.
            PaywallDialogFragment opened = panel = PaywallDialogFragmentTest.open();
            // Either text ends the wait. "39,99" means this panel still offers the yearly product,
            // so the loop opens another panel. "Expires" ends the loop.
            PaywallDialogFragmentTest.await(() -> PaywallDialogFragmentTest.texts(opened).contains("Expires")
                    || PaywallDialogFragmentTest.texts(opened).contains("39,99"));
        }
        // Both purchases carry the current time, so their expiry lines are 365 and 30 days from
        // today, formatted as day() formats them.
        assertEquals("[May issue, Your subscriptions, Yearly\nExpires on " + day(365) + ", Monthly\nExpires on " + day(30)
                + ", Redeem a code]", PaywallDialogFragmentTest.texts(panel));
    }
}
