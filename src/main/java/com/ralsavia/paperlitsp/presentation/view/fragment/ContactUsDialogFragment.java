/*
 * A dialog fragment that gathers contact details and hands them to an injected presenter, which
 * reports back through the ActionView callbacks implemented here. Injection and binding happen in
 * onCreate, before any view exists. Because the callbacks use root, the presenter may call them
 * only once onCreateView has assigned it. The send button copies every field into the
 * fragment-scoped view model just before asking the presenter to validate and submit. The e-mail
 * button skips the view model and passes the configured support address, subject and text straight
 * to the presenter.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import app.config3.AppConfiguration;
import app.presentation.ContactFormPresenter;
import app.presentation2.ActionView;
import app.support.AppInjector;
import it.hearst.cosmopolitan.R;
import viewmodel.ContactFormViewModel;

/**
 * The contact form: its fields fill the view model, send hands it to the presenter (which refuses a missing
 * field), send by e-mail writes the message to the support address instead.
 */
public class ContactUsDialogFragment extends DialogFragment implements ActionView {
    @Inject
    public ContactFormPresenter presenter;

    @Inject
    public AppConfiguration configuration;

    private ContactFormViewModel viewModel;
    private View root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter and configuration stay null until this call
        // fills them and the next lines use presenter.
        AppInjector.injectContactUsDialog(this);
        // The view model is scoped to this fragment, so the presenter bound to it reads the values
        // that the send button writes.
        viewModel = new ViewModelProvider(this).get(ContactFormViewModel.class);
        presenter.bind(this, viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.sp_contact_us);
        root = inflater.inflate(R.layout.contact_us_dialog, container, false);
        // Fields are read at click time, so the view model holds only what was on screen at the
        // last send, not every keystroke.
        root.findViewById(R.id.contact_send).setOnClickListener(v -> {
            viewModel.getEmail().setValue(field(R.id.contact_email));
            viewModel.getName().setValue(field(R.id.contact_name));
            viewModel.getSubject().setValue(field(R.id.contact_subject));
            viewModel.getText().setValue(field(R.id.contact_text));
            // The privacy box is copied as a boolean, and an unchecked box is sent as false rather
            // than left unset.
            viewModel.getPrivacyPolicyAccepted().setValue(((CheckBox) root.findViewById(R.id.contact_privacy)).isChecked());
            presenter.validateAndSubmit();
        });
        // Only subject and text go by e-mail; the name, the address and the privacy box are not
        // passed to this call.
        root.findViewById(R.id.contact_send_email).setOnClickListener(v ->
                presenter.sendFormByEmail(configuration.getSupportEmail(), field(R.id.contact_subject), field(R.id.contact_text)));
        return root;
    }

    /**
     * Reads the current text of an EditText under root, so it works only after onCreateView has
     * assigned root and only for ids that are EditTexts.
     */
    private String field(int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, which ends its link to this view.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * The presenter calls refresh on success: the user gets a confirmation toast and the dialog
     * then closes.
     */
    @Override
    public void refresh() {
        Toast.makeText(requireContext(), R.string.sp_contact_sent, Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void showLoading() {
        // The loading indicator is shown here and removed entirely by hideLoading, so it takes no
        // space between requests.
        root.findViewById(R.id.contact_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        root.findViewById(R.id.contact_loading).setVisibility(View.GONE);
    }

    /**
     * Presenter messages go into the form's own text view, unlike the confirmation toast shown on
     * success.
     */
    @Override
    public void showMessage(String message) {
        ((TextView) root.findViewById(R.id.contact_message)).setText(message);
    }
}
