/*
 * A DialogFragment subclass that declares no members, so it behaves as a plain DialogFragment.
 */
package com.ralsavia.paperlitsp.presentation.view.dialogs;

import androidx.fragment.app.DialogFragment;

public class PPPickerDialog extends DialogFragment {
}
