/*
 * Single-method callback through which a registration task hands back its TransactionResult.
 */
package app.billing;

import com.ralsavia.billing.services.TransactionResult;

public interface TransactionCallback {
    void onResult(TransactionResult transactionResult);
}
