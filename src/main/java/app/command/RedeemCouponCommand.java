/*
 * Redeems a coupon code, taken from segment 1 of the arguments, through a billing controller while
 * an overlay view covers the screen. The overlay is added in the constructor, before execute().
 * The success and failure callbacks both remove it, release the controller and drop the reference.
 */
package app.command;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.presentation2.BillingController;
import it.hearst.cosmopolitan.R;
import app.support.AppInjector;

import java.util.List;

public class RedeemCouponCommand extends BaseCommand implements BillingController.BillingListener {

    BillingController couponService;
    private View loadingView;

    public RedeemCouponCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectRedeemCouponCommand(this);
        addLoadingView(activity);
    }

    private String getCouponCode() throws CommandException {

        List arguments = getArguments();

        // Example: "COUPON/X" gives "X", while "COUPON" alone has no "/" and so yields no
        // segments, which throws here.
        if (arguments.size() < 2)
            throw new CommandException("No field parameter");
        return (String) arguments.get(1);
    }

    private void removeLoadingView() {

        ViewGroup container = activity.findViewById(android.R.id.content);
        container.removeView(loadingView);
    }

    private void releaseService() {

        couponService.release();
        couponService = null;
    }

    private void addLoadingView(FragmentActivity activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, then added by hand to the activity's content root, from which
        // removeLoadingView later takes it.
        loadingView = inflater.inflate(R.layout.redeemcoupon_view_loading, null, false);

        ViewGroup container = activity.findViewById(android.R.id.content);
        container.addView(loadingView);
    }

    @Override
    public void onPurchaseSucceeded() {

        removeLoadingView();
        releaseService();
    }

    @Override
    public void execute() {

        try {
            couponService.attach(activity, this);
            couponService.redeem(getCouponCode());
        } catch (CommandException e) {
            // A missing code runs the same cleanup as a billing failure, after attach has already
            // run.
            onPurchaseFailed();
            Log.i("RedeemCouponCommand", "Exception: " + e.getMessage());
        }
    }

    @Override
    public void onPurchaseFailed() {

        removeLoadingView();
        releaseService();
    }
}
