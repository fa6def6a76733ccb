package com.ralsavia.paperlitsp.presentation.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A dialog that tells the user the outcome of an action in one message. */
public class PPDialog extends DialogFragment {
    private String message = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    /**
     * The text is kept for a dialog not yet created, and a dialog that already exists is updated
     * in place.
     */
    public void showMessage(String message) {
        this.message = message;
        if (getDialog() != null) {
            ((AlertDialog) getDialog()).setMessage(message);
        }
    }
}
