package app.config3;

import android.content.Context;

import it.hearst.cosmopolitan.R;

/** The labels of the app's flavour for purchases and the bookmarks tab. */
public class PurchaseLabelProvider {
    /** A format that takes the count of redeemed purchases. */
    public int getRedeemMessageRes(Context context) { return R.string.sp_redeem_success; }

    /**
     * Always sp_bookmarks, the one title for which getTabResourceId gives an icon. Any other id
     * gives 0.
     */
    public int getTitleRes(Context context) { return R.string.sp_bookmarks; }

    /** The icon of the tab with the title. */
    public int getTabResourceId(int titleResId) { return titleResId == R.string.sp_bookmarks ? R.drawable.ic_bookmark_2 : 0; }
}
