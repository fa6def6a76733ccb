package com.ralsavia.paperlitsp.presentation.view.paywall;

import androidx.fragment.app.DialogFragment;

public class PaywallDialogFragment extends DialogFragment {
}
