/*
 * Drives the coupon screen reached from the subscription panel, all in one test. An empty code is
 * refused with an error toast while the screen stays open with its redeem button enabled. The
 * presenter's URL and share calls start activities. A code the billing service was told to accept
 * then redeems and closes the screen. The same redeem view is clicked on both passes, so the first
 * refusal must leave it usable.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J28: the coupon header opened from the subscription panel redeems the typed code; its presenter opens URLs and shares. */
@RunWith(RobolectricTestRunner.class)
public class CouponFragmentTest {
    @Test
    public void theHeaderRedeemsTheTypedCodeStaysOpenOnARefusedOneAndOpensUrlsAndShares() throws Exception {
        // The backend is started with no products, so the panel opens with nothing to buy.
        BackendStandIn backend = BackendStandIn.start("{\"products\":[]}");
        TestApp.pointAt(backend.getUrl(), "{}");
        BillingSPService billing = TestApp.bindBilling();
        PaywallDialogFragment panel = PaywallDialogFragmentTest.open();
        // The view of a shown dialog fragment is not there at once, so this polls until it is
        // built before the coupon entry is clicked.
        PaywallDialogFragmentTest.await(() -> panel.getView() != null);
        panel.getView().findViewById(R.id.paywall_coupon).performClick();
        // Idling the main looper lets the click's fragment transaction commit, so the coupon
        // fragment can then be found by its tag.
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = panel.getParentFragmentManager();
        // The coupon fragment sits in the panel's parent manager, which is the host activity's,
        // rather than in the panel's child manager.
        CouponFragment coupon = (CouponFragment) fragments.findFragmentByTag("coupon");
        View redeem = coupon.getView().findViewById(R.id.coupon_redeem);
        // No code is typed and billing has accepted nothing yet, so this redeem fails: a generic
        // error toast shows and the fragment stays added.
        redeem.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(coupon.isAdded() && redeem.isEnabled());

        Application app = RuntimeEnvironment.getApplication();
        coupon.presenter.openUrl("https://example.org/offer");
        assertEquals("https://example.org/offer", shadowOf(app).getNextStartedActivity().getDataString());
        coupon.presenter.sendShareMessage("May issue", "Read it", "https://example.org/may");
        // The started activity is a chooser, and the share intent itself is wrapped in its
        // EXTRA_INTENT. The text is the message, a newline, then the URL, and the subject "May
        // issue" is not part of it.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Read it\nhttps://example.org/may", share.getStringExtra(Intent.EXTRA_TEXT));

        // Billing is told to accept "GIFT" with an empty transaction list, so redeeming it
        // succeeds with zero purchases.
        billing.accept("GIFT", new PurchasedTransactionList());
        ((EditText) coupon.getView().findViewById(R.id.coupon_code)).setText(" GIFT ");
        redeem.performClick();
        ShadowLooper.idleMainLooper();
        // The backend is stopped before the asserts, so a failing assert cannot leave it running.
        backend.stop();
        // An empty list gives a count of 0 in the success toast, and a successful redeem removes
        // the coupon fragment.
        assertEquals("0 purchases redeemed", ShadowToast.getTextOfLatestToast());
        assertNull(fragments.findFragmentByTag("coupon"));
    }
}
