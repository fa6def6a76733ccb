package app.presentation2;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.link.LinkOpener;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import it.hearst.cosmopolitan.R;

import org.junit.Before;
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

    /** The host binds the billing stand-in as Android would: through its ServiceConnection. */
    @Before
    public void bindStandIn() {
        TestApp.bindBilling();
    }

    static PurchasedTransaction bought(String json) {
        return (PurchasedTransaction) new PurchasedTransaction().setData(json);
    }

    @Test
    public void codesWaitForTheServiceAndAreRefusedUnlessTheStoreAcceptsThem() {
        BillingController controller = new BillingController();
        controller.attach(app, new BillingController.BillingListener() {
            public void onPurchaseSucceeded() { outcomes.add("ok"); }
            public void onPurchaseFailed() { outcomes.add("failed"); }
        });
        controller.redeem("NOPE");
        assertTrue(outcomes.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("failed"), outcomes);
        assertEquals(app.getString(R.string.sp_something_wrong), ShadowToast.getTextOfLatestToast());

        BillingSPService.accept("GIFT", new PurchasedTransactionList(Arrays.asList(bought("{\"id\":\"t1\"}"), bought("{\"id\":\"t2\"}"))));
        controller.redeem("GIFT");
        ShadowLooper.idleMainLooper();
        // the receiver is registered again on each redeem, so it hears this answer once per redeem made
        assertEquals(Arrays.asList("failed", "ok", "ok"), outcomes);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2"));
        controller.release();
    }

    @Test
    public void aCouponLinkCoversTheScreenUntilTheAnswerArrives() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        new LinkOpener().openLink(activity, "ralsavia://redeemcoupon/NOPE");
        assertEquals(1, content.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals(0, content.getChildCount());
        assertEquals(app.getString(R.string.sp_something_wrong), ShadowToast.getTextOfLatestToast());
    }
}
