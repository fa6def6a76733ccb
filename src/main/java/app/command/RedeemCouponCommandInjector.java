package app.command;

import app.presentation2.BillingController;
import navigation.IssueTarget;

/**
 * Sets the navigator on a CouponTrackedCommand.
 * The coupon service must be set before execute(); it is released after the first result.
 */
public abstract class RedeemCouponCommandInjector {

    public static void injectNavigator(CouponTrackedCommand command, IssueTarget navigator) {
        command.navigator = navigator;
    }

    public static void injectCouponService(RedeemCouponCommand command, BillingController couponService) {
        command.couponService = couponService;
    }
}
