/*
 * Chains asynchronous use-case calls and reports each outcome to the user as a localized message
 * on a PPDialog. AppInjector fills the lateinit fields while the object is being constructed, so
 * callers can use any method as soon as the instance exists. showAccountDeletion runs
 * logoutUseCase only after deleteAccountUseCase reports success. showLogout runs logoutUseCase on
 * its own and also accepts a missing dialog.
 */
package app.presentation

import android.content.Context
import app.config3.AppConfiguration
import errors.ErrorMessage
import app.issues.ContextLoader
import app.issues.IssueLoader
import app.issues.IssueRefresher
import resources.ResourceProvider
import settings.SettingsStore
import app.support.AppInjector
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog
import it.hearst.cosmopolitan.R
import javax.inject.Inject

class AccountActionsPresenter {
    @Inject
    lateinit var deleteAccountUseCase: IssueRefresher

    @Inject
    lateinit var logoutUseCase: IssueLoader

    @Inject
    lateinit var userSessionUseCase: ContextLoader

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var configuration: AppConfiguration

    init {
        // Injection runs in init, so every injected field is set before the constructor returns;
        // if a field is left unset, its first use throws UninitializedPropertyAccessException.
        AppInjector.injectAccountActionsPresenter(this)
    }

    fun showAccountDeletion(view: PPDialog) {
        // The second step starts only inside this listener's onSuccess, so a failed refresh never
        // reaches logoutUseCase and shows only the deletion error message.
        deleteAccountUseCase.refresh(object : IssueRefresher.IssueRefreshListener {
            override fun onSuccess() {
                logoutUseCase.load(object : IssueLoader.IssueLoadListener {
                    override fun onSuccess() {
                        view.showMessage(applicationContext.getString(R.string.sp_delete_account_result_success))
                    }

                    // If the first step succeeded but this one fails, the user sees the logout
                    // error and never sees the deletion success message.
                    override fun onError(error: ErrorMessage?) {
                        view.showMessage(applicationContext.getString(R.string.sp_logout_result_error))
                    }
                })
            }

            override fun onError(error: ErrorMessage?) {
                view.showMessage(applicationContext.getString(R.string.sp_delete_account_result_error))
            }
        })
    }

    fun showLogout(dialog: PPDialog?) {
        logoutUseCase.load(object : IssueLoader.IssueLoadListener {
            override fun onSuccess() {
                // A null dialog does not stop the load from running; only the result message is
                // dropped.
                if (null != dialog) {
                    dialog.showMessage(applicationContext.getString(R.string.sp_logout_result_success))
                }
            }

            override fun onError(error: ErrorMessage?) {
                if (null != dialog) {
                    dialog.showMessage(applicationContext.getString(R.string.sp_logout_result_error))
                }
            }
        })
    }
}
