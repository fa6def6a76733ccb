package app.home

import app.config3.AppConfiguration
import billing.PurchaseHandler
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel

/** Each local issue takes its stored copy when there is one, then the purchases that cover it. */
class TransactionMerger(private val config: AppConfiguration, private val transactions: PurchasedTransactionList) {
    /**
     * Each local issue is merged with every remote one and then has purchases applied. With 3
     * local and 4 remote issues that is 12 merges and 3 handle calls.
     */
    fun merge(localModels: MutableList<IssueModel>, remoteModels: ArrayList<IssueModel>) {
        val handler = PurchaseHandler(config, transactions)
        for (local in localModels) {
            remoteModels.forEach { local.merge(otherIssue = it) }
            // Runs after all merges, so purchases apply to the merged state; the one handler is
            // shared by every issue.
            handler.handle(local)
        }
    }
}
