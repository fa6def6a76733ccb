/*
 * Handles the feedback path of in-app rating by checking the text, passing it to
 * sendFeedbackUseCase and updating the rating counter in AppConfiguration. The dialog field is
 * lateinit and is not injected, so attachDialog must be called before submitFeedback.
 */
package app.presentation

import app.config3.AppConfiguration
import app.issues.Refresher
import app.support.AppInjector
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog
import javax.inject.Inject

class InAppRatingFeedbackPresenter {
    @Inject
    lateinit var sendFeedbackUseCase: Refresher
    @Inject
    lateinit var configuration: AppConfiguration
    lateinit var inAppRatingBadPathDialog: InAppRatingBadPathDialog

    init {
        AppInjector.injectInAppRatingFeedbackPresenter(this)
    }

    fun completeFeedback() {
        configuration.increaseInAppRatingCounter()
    }

    fun skipFeedback() {
        configuration.resetInAppRatingCounter()
    }

    /**
     * An empty string returns false and sends nothing, while a string of only spaces counts as
     * non-empty and is sent.
     */
    fun submitFeedback(feedback: String): Boolean {
        if (feedback.isEmpty()) {
            inAppRatingBadPathDialog.showEmptyFeedbackError()
            return false
        }
        sendFeedbackUseCase.refresh(feedback)
        completeFeedback()
        return true
    }

    fun attachDialog(view: InAppRatingBadPathDialog) {
        inAppRatingBadPathDialog = view
    }
}
