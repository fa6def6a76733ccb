/*
 * A DialogFragment subclass that declares no members, so it behaves as a plain DialogFragment.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.DialogFragment;

public class AdoptionDialogFragment extends DialogFragment {
}
