/* Stand-in for the reader library's PPPage (outside code that cannot be had here): one page of an issue. */
package com.ralsavia.reader.model.issue;

import com.ralsavia.reader.util.JsonModel;

public class PPPage extends JsonModel {
}
