package app.presentation;

import android.content.Context;
import android.view.ViewGroup;

import app.presentation2.BillingController;
import app.presentation2.HeaderView;

import com.ralsavia.reader.util.PPUtilities;

import routing.Dispatcher;

/**
 * Presenter that drives a BillingController for a page and reports purchase results to the header
 * view.
 */
public class ContentViewPresenter implements Presenter, BillingController.BillingListener {

    BillingController pageView;
    private HeaderView contentView;
    private Context context;
    private final Dispatcher router;

    public ContentViewPresenter(BillingController pageView, Dispatcher router) {
        this.pageView = pageView;
        this.router = router;
    }

    private void showContentView() {
        // context is set only in resume(), so loadPage must not run before resume().
        PPUtilities.hideKeyboard(context, (ViewGroup) contentView.getView());
        contentView.showLoading();
    }

    @Override
    public void onPurchaseSucceeded() {
        contentView.hideLoading();
        // Both purchase callbacks assume attachView() has run and destroy() has not.
        contentView.dismissHeader();
    }

    public void openUrl(String url) {
        router.openUrl(url);
    }

    public void sendShareMessage(String subject, String message, String mediaUrl) {
        router.sendMessage(null, subject, message + "\n" + mediaUrl);
    }

    @Override
    public void destroy() {
        if (pageView != null) {
            // Released only once; pageView is nulled afterwards, so a second destroy() does
            // nothing.
            pageView.release();
            pageView = null;
        }
        context = null;
        contentView = null;
    }

    @Override
    public void onPurchaseFailed() {
        contentView.hideLoading();
    }

    public void loadPage(String content) {
        showContentView();
        pageView.redeem(content);
    }

    public void attachView(HeaderView view) {
        contentView = view;
    }

    @Override
    public void resume(Context context) {
        this.context = context;
        // The page view is registered against the current context on every resume.
        pageView.attach(context, this);
    }

}
