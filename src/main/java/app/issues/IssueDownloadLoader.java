package app.issues;

import errors.ErrorMessage;
import model.ChannelsPayload;

/** Downloads the channel list; the callback hears on the main thread. */
public interface IssueDownloadLoader {
    interface Callback {
        void onError(ErrorMessage message);

        void onChannelsLoaded(ChannelsPayload channels);

        /** The list came back empty. */
        void onNoChannels();
    }

    /**
     * An empty result arrives as onNoChannels, not as an empty payload.
     */
    void loadChannels(Callback callback, boolean refresh);
}
