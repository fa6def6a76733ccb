/*
 * Stand-in for the core library's Publication (outside code that cannot be had here): one publication as the
 * API describes it. Only the members the app calls.
 */
package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;

public class Publication extends JsonModel {
    public String getId() {
        return getStringForKey("id");
    }

    public String getName() {
        return getStringForKey("name");
    }
}
