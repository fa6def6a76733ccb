package app.command;

import androidx.fragment.app.FragmentActivity;
import navigation.IssueTarget;

/** A coupon command with a tracker (RedeemCouponCommandInjector). */
public abstract class CouponTrackedCommand extends RedeemCouponCommand {
    IssueTarget tracker;

    CouponTrackedCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
