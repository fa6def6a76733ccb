/*
 * Checks a contact form held in a ContactFormViewModel and sends it through ArticleDetailsLoader,
 * showing progress on an ActionView. bind() must come before validateAndSubmit(), which reads both
 * the view and the view model. The loader's callback then hides the loading state and either shows
 * the error text or refreshes the view. destroy() drops the view, so answers that arrive later are
 * ignored. sendFormByEmail() takes a separate path and hands the text to the Dispatcher instead.
 */
package app.presentation;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.issues.ArticleDetailsLoader;
import app.presentation2.ActionView;

import it.hearst.cosmopolitan.R;

import errors.ErrorMessage;

import viewmodel.ContactFormViewModel;

import routing.Dispatcher;

import util.StringUtils;

public class ContactFormPresenter implements Presenter {
    private ActionView view;
    private final Dispatcher router;
    private ArticleDetailsLoader sendFormUseCase;
    private ContactFormViewModel viewModel;

    /**
     * Callback passed to sendContactForm(). Both of its branches check for a live view before
     * touching it.
     */
    private ArticleDetailsLoader.Callback listener = new ArticleDetailsLoader.Callback() {
        @Override
        public void onError(ErrorMessage response) {
            showError(response.getMessage());
        }

        @Override
        public void onSent() {
            showSuccess();
        }
    };

    public ContactFormPresenter(ArticleDetailsLoader sendFormUseCase, Dispatcher router) {
        this.sendFormUseCase = sendFormUseCase;
        this.router = router;
    }

    private void showError(String error) {
        if (view != null) {
            view.hideLoading();
            view.showMessage(error);
        }
    }

    private void showSuccess() {
        if (view != null) {
            view.hideLoading();
            view.refresh();
        }
    }

    /**
     * Passes the three values to the dispatcher as they are, without the checks that
     * validateAndSubmit() applies.
     */
    public void sendFormByEmail(String emailTo, String emailSubject, String formText) {
        router.sendMessage(emailTo, emailSubject, formText);
    }

    @Override
    public void resume(Context context) {
        //NO OP
    }

    @Override
    public void pause() {
        //NO OP
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * Shows loading first. A failed check goes through showError(), which hides it again; a send
     * keeps it showing until the callback answers.
     */
    public void validateAndSubmit() {
        view.showLoading();

        final String email = viewModel.getEmail().getValue();
        final boolean isEmailEmpty = StringUtils.isEmpty(email);

        final String name = viewModel.getName().getValue();
        final boolean isNameEmpty = StringUtils.isEmpty(name);

        final String subject = viewModel.getSubject().getValue();
        final boolean isSubjectEmpty = StringUtils.isEmpty(subject);

        final String message = viewModel.getText().getValue();
        final boolean isMessageEmpty = StringUtils.isEmpty(message);

        LiveData<Boolean> privacyPolicy = viewModel.getPrivacyPolicyAccepted();
        // A missing LiveData counts as not accepted. A present one must hold a value, since
        // unboxing a null Boolean throws NullPointerException.
        final boolean privacyPolicyAccepted = (privacyPolicy == null) ? false : privacyPolicy.getValue();

        // All missing fields are gathered into one message, each on its own line. Example: an
        // empty name and an unchecked policy give the required-fields text, a space, then the name
        // label and the privacy label on new lines.
        if (isEmailEmpty || isNameEmpty || isSubjectEmpty || isMessageEmpty || !privacyPolicyAccepted) {
            StringBuilder fields = new StringBuilder();
            if (isEmailEmpty) {
                fields.append("\n" + view.getContext().getString(R.string.sp_email));
            }
            if (isNameEmpty) {
                fields.append("\n" + view.getContext().getString(R.string.sp_name));
            }
            if (isSubjectEmpty) {
                fields.append("\n" + view.getContext().getString(R.string.sp_subject));
            }
            if (isMessageEmpty) {
                fields.append("\n" + view.getContext().getString(R.string.sp_text));
            }
            if (!privacyPolicyAccepted) {
                fields.append("\n" + view.getContext().getString(R.string.sp_read_privacy_policy));
            }
            showError(view.getContext().getString(R.string.sp_fields_required) + " " + fields.toString());
            return;
        }

        // privacyPolicyAccepted is always true here, because a false value returned above.
        this.sendFormUseCase.sendContactForm(email, name, subject, message, listener, privacyPolicyAccepted);
    }

    public void bind(ActionView view, ContactFormViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;

    }
}
