/*
 * An abstract RedeemCouponCommand with a package-private navigator that is set from outside. The
 * constructor leaves it null and only forwards its arguments.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;
import navigation.IssueTarget;

/** A coupon command with a navigator (RedeemCouponCommandInjector). */
public abstract class CouponTrackedCommand extends RedeemCouponCommand {
    IssueTarget navigator;

    CouponTrackedCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
