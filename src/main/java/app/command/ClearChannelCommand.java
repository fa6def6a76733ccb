/*
 * Resets the search navigator's current channel to null; it passes null as arguments and reads no
 * segments.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

public final class ClearChannelCommand extends SearchServiceCommand {

    public ClearChannelCommand(FragmentActivity activity) {

        super(activity, null);
    }

    @Override
    public void execute() {
        getSearchNavigator().setCurrentChannel(null);
    }
}
