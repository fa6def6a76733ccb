package support;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.view.activity.BaseNativeActivity;
import com.ralsavia.reader.model.IssueModel;

/**
 * Buys one issue (its store product is the issue's "sku") through the home's billing service; the outcome
 * arrives as the billing broadcast.
 */
public class PurchaseHandler {
    private final FragmentActivity activity;
    private final IssueModel issue;

    public PurchaseHandler(FragmentActivity activity, IssueModel issue) {
        this.activity = activity;
        this.issue = issue;
    }

    /**
     * The activity must be a BaseNativeActivity, or the cast below throws ClassCastException.
     */
    public void start() {
        // The issue's "sku" value is passed twice, as the second and fourth arguments of purchase.
        String sku = issue.getIssue().getStringForKey("sku");
        ((BaseNativeActivity) activity).getBillingService().purchase(issue.getIssueId(), sku, issue.getCategory(), sku, issue.getPrice());
    }
}
