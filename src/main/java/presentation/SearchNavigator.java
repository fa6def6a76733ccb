package presentation;

import model.ChannelItem;

/** The search's scope: the channel it is limited to (null: every channel). */
public class SearchNavigator {
    ChannelItem currentChannel;

    public void setCurrentChannel(ChannelItem channel) {
        currentChannel = channel;
    }
}
