/*
 * Builds the feedback prompt as an AlertDialog holding an EditText. The send button's listener is
 * fitted later, in onStart, so a click does not close the dialog by itself. The presenter is
 * attached when the dialog is created, and submitFeedback's result decides whether the flow moves
 * on.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.presentation.InAppRatingFeedbackPresenter;
import it.hearst.cosmopolitan.R;

/** The in-app rating's "bad path": asks what went wrong; send keeps it open while the text is empty, then
 * gives way to the end dialog; skip closes it. */
public class InAppRatingBadPathDialog extends DialogFragment {
    private final InAppRatingFeedbackPresenter presenter = new InAppRatingFeedbackPresenter();
    private EditText feedback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        presenter.attachDialog(this);
        feedback = new EditText(requireContext());
        // The null positive listener is replaced in onStart, because the button exists only once
        // the dialog is shown, and a listener set directly on it bypasses the builder's
        // auto-dismiss.
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.sp_feedback_question).setView(feedback)
                .setPositiveButton(R.string.sp_feedback_send, null)
                .setNegativeButton(R.string.sp_feedback_skip, (d, w) -> presenter.skipFeedback()).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Only a true result moves on: the end dialog is shown on the parent manager first,
            // then this one is dismissed. On false the dialog stays open with its text.
            if (presenter.submitFeedback(feedback.getText().toString())) {
                new InAppRatingBadPathEndDialog().show(getParentFragmentManager(), "InAppRatingBadPathEndDialog");
                dismiss();
            }
        });
    }

    public void showEmptyFeedbackError() {
        // Reads the feedback field, so it works only after onCreateDialog has built it.
        feedback.setError(getString(R.string.sp_feedback_empty));
    }
}
