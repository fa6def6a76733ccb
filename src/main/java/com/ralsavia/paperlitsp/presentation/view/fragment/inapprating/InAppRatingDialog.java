package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.presentation.InAppRatingFeedbackPresenter;
import it.hearst.cosmopolitan.R;
import routing.Dispatcher;

/**
 * The in-app rating's question. Yes opens the app's store page to rate it, no leads to the feedback dialog
 * (the bad path), later starts the count again.
 */
public class InAppRatingDialog extends DialogFragment {
    /**
     * This presenter is never attached to a dialog here. The no path uses the bad-path dialog's
     * own presenter.
     */
    private final InAppRatingFeedbackPresenter presenter = new InAppRatingFeedbackPresenter();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(getString(R.string.sp_rating_question, getString(R.string.app_name)))
                .setPositiveButton(R.string.sp_rating_yes, (d, w) -> {
                    // completeFeedback runs before the store opens. The store url takes this app's
                    // package name as its id.
                    presenter.completeFeedback();
                    new Dispatcher(requireActivity()).openUrl("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
                })
                .setNegativeButton(R.string.sp_rating_no, (d, w) -> new InAppRatingBadPathDialog().show(getParentFragmentManager(), "InAppRatingBadPathDialog"))
                .setNeutralButton(R.string.sp_rating_later, (d, w) -> presenter.skipFeedback()).create();
    }
}
