package dialogs;

import androidx.fragment.app.DialogFragment;

/** A dialog that reports the user's answer to a callback. */
public abstract class CallbackDialogFragment extends DialogFragment {
    public interface DialogCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Must be set before the user answers, as the buttons call it directly.
     */
    protected DialogCallback callback;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }
}
