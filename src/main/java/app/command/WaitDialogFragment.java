/*
 * A DialogFragment whose whole content is a single progress spinner built in code.
 */
package app.command;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/** The modal spinner a command shows while it works. */
public class WaitDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code instead of inflated, so the inflater, container and saved state go unused;
        // a default ProgressBar spins indefinitely.
        return new ProgressBar(getContext());
    }
}
