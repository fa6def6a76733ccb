/*
 * Assigns the tracker field of a ChannelTrackedCommand from outside it.
 */
package app.command;

import navigation.IssueTarget;

public abstract class ChannelTrackerInjector {

    public static void injectTracker(ChannelTrackedCommand command, IssueTarget channelService) {
        command.tracker = channelService;
    }
}
