/*
 * Runs code redemption for a header view through a BillingController and passes URL opening and
 * sharing on to the Dispatcher. resume() attaches the billing controller with this presenter as
 * its listener. redeem() shows loading and starts the redemption, and the purchase callbacks hide
 * the loading state, dismissing the header on success. attachView() must come before redeem() and
 * the callbacks, which use the header view without checks.
 */
package app.presentation;

import android.content.Context;
import android.view.ViewGroup;

import app.presentation2.BillingController;
import app.presentation2.HeaderView;

import com.ralsavia.reader.util.PPUtilities;

import routing.Dispatcher;

public class ContentViewPresenter implements Presenter, BillingController.BillingListener {

    BillingController billingController;
    private HeaderView headerView;
    private Context context;
    private final Dispatcher router;

    public ContentViewPresenter(BillingController billingController, Dispatcher router) {
        this.billingController = billingController;
        this.router = router;
    }

    private void showLoading() {
        // context is set only in resume(), so redeem must not run before resume().
        PPUtilities.hideKeyboard(context, (ViewGroup) headerView.getView());
        headerView.showLoading();
    }

    @Override
    public void onPurchaseSucceeded() {
        headerView.hideLoading();
        headerView.dismissHeader();
    }

    public void openUrl(String url) {
        router.openUrl(url);
    }

    public void sendShareMessage(String subject, String message, String mediaUrl) {
        // A null recipient is passed, and the media URL follows the message on a new line.
        router.sendMessage(null, subject, message + "\n" + mediaUrl);
    }

    @Override
    public void destroy() {
        if (billingController != null) {
            // Released only once; billingController is nulled afterwards, so a second destroy() does
            // nothing.
            billingController.release();
            billingController = null;
        }
        context = null;
        headerView = null;
    }

    @Override
    public void onPurchaseFailed() {
        headerView.hideLoading();
    }

    public void redeem(String code) {
        showLoading();
        billingController.redeem(code);
    }

    public void attachView(HeaderView view) {
        headerView = view;
    }

    @Override
    public void resume(Context context) {
        this.context = context;
        billingController.attach(context, this);
    }

}
