package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import androidx.fragment.app.DialogFragment;

public class InAppRatingDialog extends DialogFragment {
}
