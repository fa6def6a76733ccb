package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.hearst.cosmopolitan.R;

/** Asks a yes/no question: the arguments "title" and "msg"; yes confirms, no cancels. */
public class YesNoDialogFragment extends CallbackDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a missing "title" or "msg"
        // reads as null.
        Bundle args = requireArguments();
        // setCallback must have run before either button is pressed.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("msg"))
                .setPositiveButton(R.string.sp_yes, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(R.string.sp_no, (dialog, which) -> callback.onCancel())
                .create();
    }
}
