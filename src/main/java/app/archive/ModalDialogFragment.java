/*
 * Base dialog that picks its look from the is_phone boolean resource. On phones the dialog has no
 * frame; elsewhere it keeps the normal frame and gets a rounded background. Every dialog ignores
 * touches outside it and is given the DialogAnimation window animation style. The helpers tint
 * image views with a colour filter and attach click listeners.
 */
package app.archive;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.ralsavia.reader.util.ColorUtils;

import it.hearst.cosmopolitan.R;

public abstract class ModalDialogFragment extends DismissableDialogFragment {
    private void applyModalStyle() {
        Resources res = getResources();
        // On phones STYLE_NO_FRAME is used; on other devices STYLE_NORMAL is kept. Both use the
        // same theme.
        int style = DialogFragment.STYLE_NORMAL;
        if (res.getBoolean(R.bool.is_phone)) {
            style = DialogFragment.STYLE_NO_FRAME;
        }
        // setStyle takes effect only for dialogs created afterwards, so it runs in onCreate,
        // before onCreateDialog.
        setStyle(style, R.style.modalSizeVariableFragmentStyle);
    }

    protected void applyWindowAnimation(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The animation style is written into the window's current attributes object.
        attributes.windowAnimations = R.style.DialogAnimation;
    }

    protected void tintImage(ImageView image, int color) {
        image.setColorFilter(ColorUtils.getColorFilter(getContext(), color));
    }

    /**
     * The image is tinted first and then made clickable.
     */
    protected void setTintedClickListener(ImageView image, int color, View.OnClickListener listener) {
        tintImage(image, color);
        image.setOnClickListener(listener);
    }

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        Resources res = getResources();
        res.getBoolean(R.bool.is_phone);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyModalStyle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Resources res = getResources();
        // The rounded background applies only on non-phone devices, and only when the dialog has a
        // window.
        if (!res.getBoolean(R.bool.is_phone)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.generic_fragment_dialog_rounded);
            }
        }
        // The dialog is not cancelled by touches outside it; the back key still goes through
        // onBackPressedDismiss.
        dialog.setCanceledOnTouchOutside(false);
        applyWindowAnimation(dialog);

        return dialog;
    }
}
