package app.overlay;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import java.util.List;

/**
 * Finds the purchase that unlocks an issue: its product lists the issue id, or the publication id (a
 * subscription).
 */
public class PurchaseLookup {
    private final PurchasedTransactionList purchases;

    public PurchaseLookup(PurchasedTransactionList purchases) {
        this.purchases = purchases;
    }

    /** The first such purchase, or null. */
    public PurchasedTransaction find(IssueModel issue) {
        // Goes through the transactions in list order, so when several cover the issue the
        // earliest one is returned.
        for (PurchasedTransaction purchase : purchases.getTransactions()) {
            List<String> ids = purchase.getProduct().getProductIds();
            // The issue id and the publication id are looked up in the same list, and either one
            // is enough.
            if (ids.contains(issue.getIssueId()) || ids.contains(issue.getPublicationId())) {
                return purchase;
            }
        }
        return null;
    }
}
