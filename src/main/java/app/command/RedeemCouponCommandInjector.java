package app.command;

import navigation.IssueTarget;

/**
 * Sets the tracker on a CouponTrackedCommand.
 */
public abstract class RedeemCouponCommandInjector {

    public static void injectTracker(CouponTrackedCommand command, IssueTarget tracker) {
        command.tracker = tracker;
    }
}
