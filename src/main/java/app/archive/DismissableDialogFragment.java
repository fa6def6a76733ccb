/*
 * Base dialog fragment that closes itself when a local broadcast with action
 * "DismissDialogCommand.dismiss" arrives. The receiver is registered in onCreate and unregistered
 * both on receipt and in onDismiss. Dialogs are built without a title bar, and the back key is
 * routed through onBackPressedDismiss so subclasses can change what it does.
 */
package app.archive;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class DismissableDialogFragment extends DialogFragment {
    private BroadcastReceiver dismissReceiver;

    public DismissableDialogFragment() {
        dismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver unregisters itself before dismissing, so later dismiss broadcasts
                // no longer reach it.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(dismissReceiver);
                dismiss();
            }
        };
    }

    /**
     * requestFeature must come before any content is set on the window; it is called right after
     * the dialog is constructed. A dialog without a window is left as is.
     */
    private void requestNoTitle(Dialog dialog) {
        Window window = dialog.getWindow();
        if(window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Hook for the back key; by default it just dismisses. Subclasses may override it.
     */
    protected void onBackPressedDismiss() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(dismissReceiver, new IntentFilter("DismissDialogCommand.dismiss"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        int theme = getTheme();
        // The anonymous Dialog subclass replaces the default back-key handling with the
        // overridable hook.
        Dialog dialog = new Dialog(activity, theme) {
            @Override
            public void onBackPressed() {
                onBackPressedDismiss();
            }
        };
        requestNoTitle(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dismissReceiver);
    }
}
