package app.config3;

import com.ralsavia.reader.util.JsonModel;

/** One item of a configuration list (a feed, a newsstand entry, a plan, ...). */
public class FeedItem extends JsonModel {
    /**
     * optInt gives 0 when "index" is missing or is not a number.
     */
    public int getIndex() { return data.optInt("index"); }
}
