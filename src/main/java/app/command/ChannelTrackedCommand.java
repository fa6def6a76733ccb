package app.command;

import androidx.fragment.app.FragmentActivity;
import navigation.IssueTarget;

/** A channel command with a tracker of its own (ChannelTrackerInjector). */
public abstract class ChannelTrackedCommand extends ChannelCommand {
    IssueTarget tracker;

    /**
     * Injects nothing itself; the tracker stays null until its injector sets it.
     */
    ChannelTrackedCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
