/*
 * Reads the channel list out of the payload's JSON, turning each element of its "channels" array
 * into its own ChannelItem.
 */
package model;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The channel list as the API sends it: {"channels": [{"id": .., "name": ..}, ...]}. */
public class ChannelsPayload extends JsonModel {
    public List<ChannelItem> getChannels() {
        List<ChannelItem> channels = new ArrayList<>();
        JSONArray array = data.optJSONArray("channels");
        // A missing "channels" array gives an empty list instead of a failure.
        for (int i = 0; array != null && i < array.length(); i++)
            channels.add((ChannelItem) new ChannelItem().setData(array.optString(i)));
        return channels;
    }
}
