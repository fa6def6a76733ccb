/*
 * Stand-in for paperlitcore's IssueVariant (outside code that cannot be had here): one downloadable version
 * of an issue, from its JSON (keys key, format, group, language, url, updateDate, passIds).
 */
package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;

public class IssueVariant extends JsonModel {
    public String getKey() { return getStringForKey("key"); }

    public String getFormat() { return getStringForKey("format"); }

    public String getGroup() { return getStringForKey("group"); }

    public String getLanguage() { return getStringForKey("language"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getUpdateDate() { return getStringForKey("updateDate"); }

    /** The ids of the passes listed for this variant (none when the JSON has none). */
    public int[] getPassIds() {
        JSONArray ids = data.optJSONArray("passIds");
        int[] result = new int[ids == null ? 0 : ids.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.optInt(i);
        }
        return result;
    }
}
