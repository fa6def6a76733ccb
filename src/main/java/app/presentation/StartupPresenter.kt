/*
 * Drives the first-startup modal: once a view attaches, it loads the modal details and tells the
 * view when startup may continue. Results flow from startupListUseCase into listener, and then
 * handleModal stores the token and the modal and, if a token is present, starts a custom-token
 * sign-in. For web content it broadcasts an open request and waits for a local dismiss broadcast.
 * That receiver unregisters itself, runs dismissNotification with the modal id and then notifies
 * the view. Other modals notify the view at once. Sign-in finishes on its own and only updates
 * currentUser or logs a failure.
 */
package app.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import errors.ErrorMessage
import app.issues.ContextRunnable
import app.issues.IssueDetailsLoader
import logging.Logger
import app.startup.StartupModal
import app.startup.StartupToken
import util.StringUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class StartupPresenter : Presenter {
    private val context: Context
    private val startupListUseCase: IssueDetailsLoader
    private val dismissNotification: ContextRunnable
    /**
     * Nullable, so while no view is attached the safe calls quietly deliver no callbacks.
     */
    private var view: StartupView? = null
    /**
     * Set in handleModal before the dismiss receiver is registered, which onModalDismissed depends
     * on when it reads the id with !!.
     */
    private var modalInfo: StartupModal? = null
    private var pendingToken: StartupToken? = null
    private var currentUser: FirebaseUser? = null
    private val auth: FirebaseAuth
    private val dismissReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unregistering first means each registration handles only one dismiss; a later
            // web-content modal registers the receiver again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
            onModalDismissed()
        }
    }
    private val listener: IssueDetailsLoader.Callback = object : IssueDetailsLoader.Callback {
        override fun onError(error: ErrorMessage) {
            handleError(error)
        }

        override fun onDetails(token: StartupToken?, modalInfo: StartupModal) {
            handleModal(token, modalInfo)
        }
    }

    constructor(context: Context,
                startupListUseCase: IssueDetailsLoader,
                startupModalDismissNotification: ContextRunnable) : super() {
        this.context = context
        this.startupListUseCase = startupListUseCase
        this.dismissNotification = startupModalDismissNotification
        // The FirebaseAuth instance is fetched once here and reused both for signing in and for
        // reading the current user.
        auth = FirebaseAuth.getInstance()
    }

    private fun handleError(error: ErrorMessage) {

    }

    private fun registerListener() {
        startupListUseCase.loadDetails(listener)
    }

    private fun handleModal(token: StartupToken?, modal: StartupModal) {
        pendingToken = token
        modalInfo = modal
        if (token != null) {
            val customToken: String = token.token()
            // An empty token skips sign-in, and the modal is handled below in every case without
            // waiting for sign-in to finish.
            if (!StringUtils.isEmpty(customToken)) {
                auth.signInWithCustomToken(customToken)
                        .addOnCompleteListener { task -> onSignInComplete(this@StartupPresenter, task) }
            }
        }
        // Web content defers onFirstStartupCompleted until the dismiss broadcast arrives; other modals proceed
        // at once.
        if (isWebContent(modal)) {
            openWebContent(modal)
        } else {
            view?.onFirstStartupCompleted()
        }
    }

    private fun onModalDismissed() {
        // The !! would throw if no modal had been stored, but this path is reached only after
        // handleModal has set modalInfo and opened web content.
        dismissNotification.setContextAndRun(context, modalInfo!!.id)
        view?.onFirstStartupCompleted()
    }

    private fun isWebContent(modal: StartupModal): Boolean {
        return modal.isWebContent()
    }

    private fun openWebContent(modal: StartupModal) {
        // These action and extra keys are plain strings, and the receiving side must match them
        // exactly.
        val intent = Intent("PPNativeHomeActivity.openWebContent")
        intent.putExtra("PPNativeHomeActivity.webContentUrl", modal.url())
        val closeButtonEnabled: Boolean = modal.closeButtonEnabled()
        intent.putExtra("PPNativeHomeActivity.webContentCloseButtonEnabled",
                closeButtonEnabled)
        // The back button is disabled exactly when the close button is available.
        intent.putExtra("PPNativeHomeActivity.webContentDisableBackButton",
                closeButtonEnabled)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        LocalBroadcastManager.getInstance(context).registerReceiver(dismissReceiver,
                IntentFilter("WebDialogFragment.onDismiss"))
    }

    /**
     * Loading starts only once a view is attached; a view detached with null is told nothing.
     */
    fun attach(view: StartupView?) {
        this.view = view
        if (view != null) registerListener()
    }

    interface StartupView {
        fun onFirstStartupCompleted()
    }

    companion object {
        /**
         * Receives the presenter explicitly; on success it copies auth.currentUser, and on failure
         * it only logs, so the startup flow continues either way.
         */
        private fun onSignInComplete(presenter: StartupPresenter, task: Task<AuthResult?>) {
            if (task.isSuccessful) {
                presenter.currentUser = presenter.auth.currentUser
            } else {
                Logger.error("StartupPresenter signInWithCustomToken: failure")
            }
        }
    }
}
