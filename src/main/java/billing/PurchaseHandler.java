package billing;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import app.config3.AppConfiguration;
import app.overlay.PurchaseLookup;

/**
 * Applies the bought transactions to an issue: an issue one of them covers becomes purchased, in its status and
 * in its product type (what the reader, the links and the issue cells ask).
 */
public class PurchaseHandler {
    private final PurchasedTransactionList transactions;

    public PurchaseHandler(AppConfiguration config, PurchasedTransactionList transactions) {
        this.transactions = transactions;
    }

    public void handle(IssueModel issue) {
        // A new lookup for each issue; an issue no transaction covers is left unchanged.
        if (new PurchaseLookup(transactions).find(issue) != null) {
            // Both keys are set together, so status and product type agree after a match.
            issue.getIssue().put("status", "purchased");
            issue.getIssue().put("productType", "PURCHASED");
        }
    }
}
