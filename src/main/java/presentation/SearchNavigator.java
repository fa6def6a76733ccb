package presentation;

import model.ChannelItem;

/** The search's scope: the channel it is limited to (null: every channel), the one the channel command opened. */
public class SearchNavigator {
    /**
     * Package-private, so classes in this package can read or set it without the accessors.
     */
    ChannelItem currentChannel;

    public void setCurrentChannel(ChannelItem channel) {
        currentChannel = channel;
    }

    public ChannelItem getCurrentChannel() {
        return currentChannel;
    }
}
