/*
 * Tests BillingController and the coupon link against the billing set up by TestApp.bindBilling.
 * In the first test the store accepts the code GIFT with two transactions. The listener hears
 * nothing until the main looper runs, then hears success once, along with a toast that mentions 2.
 * In the second test a redeem link for an unaccepted code adds a cover view over the content. The
 * store's answer removes the cover and shows the generic error string.
 */
package app.presentation2;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.link.LinkOpener;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import it.hearst.cosmopolitan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> outcomes = new ArrayList<>();

    /**
     * Builds a PurchasedTransaction from JSON; setData's return value needs the cast.
     */
    static PurchasedTransaction bought(String json) {
        return (PurchasedTransaction) new PurchasedTransaction().setData(json);
    }

    @Test
    public void aCodeWaitsForTheServiceAndIsRedeemedWhenTheStoreAcceptsIt() {
        // GIFT is accepted with a list of two transactions, which is why the toast below contains
        // "2".
        TestApp.bindBilling().accept("GIFT", new PurchasedTransactionList(Arrays.asList(bought("{\"id\":\"t1\"}"), bought("{\"id\":\"t2\"}"))));
        BillingController controller = new BillingController();
        controller.attach(app, new BillingController.BillingListener() {
            public void onPurchaseSucceeded() { outcomes.add("ok"); }
            public void onPurchaseFailed() { outcomes.add("failed"); }
        });
        controller.redeem("GIFT");
        // redeem returns before the answer arrives, and the listener is called only when the main
        // looper runs.
        assertTrue(outcomes.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("ok"), outcomes);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2"));
        controller.release();
    }

    /** J17: the link is refused by the store, which answers unpaid. */
    @Test
    public void aCouponLinkCoversTheScreenUntilTheAnswerArrives() {
        TestApp.bindBilling();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        new LinkOpener().openLink(activity, "ralsavia://redeemcoupon/NOPE");
        // The link adds one cover view over the content at once. Idling delivers the refusal,
        // which removes the cover again.
        assertEquals(1, content.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals(0, content.getChildCount());
        assertEquals(app.getString(R.string.sp_something_wrong), ShadowToast.getTextOfLatestToast());
    }
}
