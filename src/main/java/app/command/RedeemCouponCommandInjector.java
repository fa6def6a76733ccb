package app.command;

import app.presentation2.BillingController;
import navigation.IssueTarget;

/**
 * Sets the tracker on a CouponTrackedCommand.
 * The coupon service must be set before execute(); it is released after the first result.
 */
public abstract class RedeemCouponCommandInjector {

    public static void injectTracker(CouponTrackedCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }

    public static void injectCouponService(RedeemCouponCommand command, BillingController couponService) {
        command.couponService = couponService;
    }
}
