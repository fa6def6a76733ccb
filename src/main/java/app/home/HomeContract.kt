/*
 * Handles a broadcast that carries an archived issue. If the listener already lists that issue,
 * the archived copy becomes a new IssueModel and the stored purchases are applied to it. It is
 * then reported alone in a one-item list. The listener supplies both the lookup and the report.
 */
package app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config3.AppConfiguration
import billing.PurchaseHandler
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.PPArchivedIssue
import settings.SettingsStore

/** When a listed issue has been downloaded, reports its stored copy with the purchases applied. */
class HomeContract(
    private val listener: HomeContentMode,
    private val configuration: AppConfiguration,
    private val purchasedTransactions: SettingsStore
) : BroadcastReceiver() {

    /**
     * Supplied by the owner; findIssue decides which downloads are reported.
     */
    interface HomeContentMode {
        fun findIssue(publicationId: String?, issueId: String?): IssueModel?

        fun onIssuesDownloaded(downloadedIssue: MutableList<IssueModel>)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without this extra ends here, and nothing is reported.
        val archived = intent.getParcelableExtra<PPArchivedIssue>("PPArchivedIssue.intent.key") ?: return
        // Downloads of issues the listener does not list are dropped.
        if (listener.findIssue(archived.publicationId, archived.id) == null) return
        val downloaded = IssueModel(archived)
        // Purchases are re-read from the settings store on every broadcast, so the newest stored
        // transactions apply.
        PurchaseHandler(configuration, PurchasedTransactionList(purchasedTransactions.getTransactions())).handle(downloaded)
        listener.onIssuesDownloaded(mutableListOf(downloaded))
    }
}
