package model;

import com.ralsavia.reader.util.JsonModel;

/** One channel of the channel list (JSON keys id, name). */
public class ChannelItem extends JsonModel {
    public Integer getId() {
        // optInt gives 0 when "id" is missing or not a number.
        return data.optInt("id");
    }

    public String getName() {
        return getStringForKey("name");
    }
}
