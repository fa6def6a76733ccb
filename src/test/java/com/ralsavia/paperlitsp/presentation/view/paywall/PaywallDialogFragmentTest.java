/*
 * Tests the paywall panel in a plain host activity and in the reader, and provides await, pages,
 * texts and open for other tests. Billing offers set the store prices, and billing.pay makes the
 * next purchase succeed with the given transactions. The panel's visible texts are collected in
 * view order and compared as one list string, so order, visibility and wording all count. The
 * first test shows the offers, a refused purchase, then a paid one that becomes a held
 * subscription with its expiry. The second shows a purchase in the reader closing the panel.
 */
package com.ralsavia.paperlitsp.presentation.view.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.reader.model.issue.PPIssue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.TestApp;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J18, J27 and J20 as the reader opens them: the panel of an unbought issue, hosted by a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class PaywallDialogFragmentTest {
    /**
     * This 30-day subscription is used both as a backend product and as the product of the paid
     * transaction. Its 30 days set the expiry date asserted later.
     */
    private static final String MONTHLY = "{\"productId\":\"pm\",\"numericId\":1,\"sku\":\"monthly\",\"title\":\"Monthly\",\"type\":\"subscription\",\"durationDays\":30,\"productIds\":[\"pm\"]}";
    private BackendStandIn backend;

    @After
    public void stop() {
        // Runs after each test, so the backend is stopped even when an assert fails.
        backend.stop();
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, while idling the main looper. It returns silently
     * on a timeout.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The reader's pages, once they show (or the wait is over): how many. */
    public static int pages(ReaderActivity reader) throws InterruptedException {
        // Takes the third child of the feed view's parent as the page container, so it depends on
        // that layout order. On a timeout it returns 0.
        ViewGroup pages = (ViewGroup) ((ViewGroup) reader.findViewById(R.id.reader_feed).getParent()).getChildAt(2);
        await(() -> pages.getChildCount() > 0);
        return pages.getChildCount();
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE, along with its whole
     * subtree. It collects every TextView except an EditText, so buttons are included and typed
     * input is not.
     */
    private static void texts(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The texts the shown dialog's visible views show, in order. */
    public static String texts(DialogFragment shown) {
        // List.toString gives the "[a, b, ...]" form that the asserts compare against.
        List<String> into = new ArrayList<>();
        texts(shown.getView(), into);
        return into.toString();
    }

    /** The panel as the reader shows it for an unbought issue, in a plain activity (billing bound before). */
    public static PaywallDialogFragment open() {
        // The issue has id "12" and title "May issue". No purchase covers it, so the panel offers
        // it.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PaywallDialogFragment panel = new PaywallDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("issue", (PPIssue) new PPIssue().setData("{\"id\":\"12\",\"title\":\"May issue\"}"));
        panel.setArguments(args);
        panel.show(host.getSupportFragmentManager(), "paywall");
        return panel;
    }

    @Test
    public void theUnboughtIssueIsOfferedAtStorePricesAndAPaidPurchaseIsRegisteredAndHeld() throws Exception {
        // Offers a monthly and a yearly product plus bundle "7", and gives the backend a token t1
        // for the monthly product.
        backend = BackendStandIn.start("{\"products\":[" + MONTHLY + ",{\"productId\":\"py\",\"numericId\":3,\"sku\":\"yearly\",\"title\":\"Yearly\"}],"
                + "\"productBundles\":[{\"id\":\"7\",\"title\":\"Digital + print\",\"sku\":\"bundle\"}],"
                + "\"tokens\":[{\"token\":\"t1\",\"productId\":\"pm\"}]}");
        BillingSPService billing = TestApp.bindBilling();
        // Only monthly and the bundle get store prices. Yearly gets none and does not appear among
        // the texts.
        billing.offer("monthly", new Price("Monthly", "4,99", "EUR"));
        billing.offer("bundle", new Price("Digital + print", "9,99", "EUR"));
        TestApp.pointAt(backend.getUrl(), "{\"paywall\":{\"productId\":\"7\"}}");
        PaywallDialogFragment panel = open();
        // The bundle's price shows last, so its text means the offers have loaded.
        await(() -> texts(panel).contains("9,99"));
        assertEquals("[May issue, No active subscription, Buy this issue, Monthly: 4,99 EUR, Digital + print: 9,99 EUR, Redeem a code]",
                texts(panel));

        ViewGroup offers = panel.getView().findViewById(R.id.paywall_purchasable_items);
        // Nothing has been paid yet, so the monthly purchase fails with a toast and no purchase
        // reaches the backend.
        offers.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("purchases"));

        // The purchase is dated now. Expiry is now plus 30 days, 30L × 86,400,000 = 2,592,000,000
        // ms. The L keeps this over the int limit of about 2.1 billion, and the panel shows it as
        // dd.MM.yyyy.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        billing.pay("monthly", new PurchasedTransactionList(Collections.singletonList(new PurchasedTransaction()
                .setData("{\"id\":\"t1\",\"product\":" + MONTHLY + ",\"purchaseDate\":\"" + now + "\"}"))));
        offers.getChildAt(0).performClick();
        // Waits for both the backend registration and the panel's refresh to "Expires".
        await(() -> backend.hits("purchases") > 0 && texts(panel).contains("Expires"));
        String expiry = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 30L * 86400000));
        // Once held, the heading reads "Your subscriptions". The buy line and the monthly offer
        // are replaced by the subscription and its expiry, and the bundle offer stays.
        assertEquals("[May issue, Your subscriptions, Monthly\nExpires on " + expiry + ", Digital + print: 9,99 EUR, Redeem a code]", texts(panel));
        assertTrue(backend.hits("purchases") > 0);
    }

    /** In the reader: a completed purchase that covers its issue closes the panel, and the pages show. */
    @Test
    public void aPurchaseCoveringTheReadersIssueClosesThePanelAndShowsThePages() throws Exception {
        backend = BackendStandIn.start("{\"products\":[" + MONTHLY + "],\"tokens\":[{\"token\":\"t1\",\"productId\":\"pm\"}]}");
        BillingSPService billing = TestApp.bindBilling();
        billing.offer("monthly", new Price("Monthly", "4,99", "EUR"));
        TestApp.pointAt(backend.getUrl(), "{}");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "issues");
        dir.mkdirs();
        // The issue's local file has two pages, which the reader shows once the panel is gone.
        Files.writeString(new File(dir, "12.json").toPath(), "{\"id\":\"12\",\"pages\":[{},{}]}");
        PPIssue issue = (PPIssue) new PPIssue().setData("{\"id\":\"12\",\"publicationId\":\"pm\",\"title\":\"May issue\"}");
        // The reader gets the issue under its extra key. Since the issue is not covered, it shows
        // the panel under the tag "paywall".
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, new Intent().putExtra("PPReaderActivity.issue", issue)).setup().get();
        PaywallDialogFragment panel = (PaywallDialogFragment) reader.getSupportFragmentManager().findFragmentByTag("paywall");
        await(() -> texts(panel).contains("4,99"));

        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        billing.pay("monthly", new PurchasedTransactionList(Collections.singletonList(new PurchasedTransaction()
                .setData("{\"id\":\"t1\",\"product\":" + MONTHLY + ",\"purchaseDate\":\"" + now + "\"}"))));
        ((ViewGroup) panel.getView().findViewById(R.id.paywall_purchasable_items)).getChildAt(0).performClick();
        // pages() waits for the two pages, and by then the covering purchase has removed the
        // panel.
        assertEquals(2, pages(reader));
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("paywall"));
    }
}
