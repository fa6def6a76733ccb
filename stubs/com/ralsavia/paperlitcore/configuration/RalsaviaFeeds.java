/*
 * Stand-in for the core library's RalsaviaFeeds (outside code that cannot be had here): the feeds the API
 * lists. No member of it is called.
 */
package com.ralsavia.paperlitcore.configuration;

import com.ralsavia.reader.util.JsonModel;

public class RalsaviaFeeds extends JsonModel {
}
