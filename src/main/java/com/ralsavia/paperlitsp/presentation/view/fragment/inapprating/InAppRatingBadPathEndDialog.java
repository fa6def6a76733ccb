package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import it.hearst.cosmopolitan.R;

/** The end of the in-app rating's bad path: thanks for the feedback sent. */
public class InAppRatingBadPathEndDialog extends DialogFragment {
    /**
     * The null OK listener still closes the dialog, because AlertDialog dismisses after any button
     * click.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.sp_feedback_thanks)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
