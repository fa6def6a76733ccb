package app.command;

import app.presentation2.BillingController;

/**
 * The coupon service must be set before execute(); it is released after the first result.
 */
public abstract class RedeemCouponCommandInjector2 {

    public static void injectCouponService(RedeemCouponCommand command, BillingController couponService) {
        command.couponService = couponService;
    }
}
