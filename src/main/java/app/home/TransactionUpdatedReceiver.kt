/*
 * Acts on any broadcast it receives without reading the intent. It rebuilds the purchase list from
 * the settings store and passes every issue the listener lists through the purchase handler. It
 * then keeps the issues whose status differs afterwards.
 */
package app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config3.AppConfiguration
import billing.PurchaseHandler
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel
import settings.SettingsStore

/** When the purchases change, applies the stored ones to the listed issues and reports those that changed. */
open class TransactionUpdatedReceiver(
    private val listener: Listener,
    private val configuration: AppConfiguration,
    private val purchasedTransactions: SettingsStore
) : BroadcastReceiver() {

    interface Listener {
        fun getIssueList(): MutableList<IssueModel>

        fun onIssuesUpdated(changedIssues: MutableList<IssueModel>)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val handler = PurchaseHandler(configuration, PurchasedTransactionList(purchasedTransactions.getTransactions()))
        // Status is read before handle() and compared after, so an issue counts as changed only if
        // the handler altered its status. For example, a status that stays the same is left out of
        // the report.
        val changed = listener.getIssueList().filterTo(ArrayList()) { issue ->
            val status = issue.status
            handler.handle(issue)
            issue.status != status
        }
        // No callback is made when nothing changed.
        if (changed.isNotEmpty()) listener.onIssuesUpdated(changed)
    }
}
