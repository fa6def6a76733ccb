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

    /** True when one of the given pass ids unlocks this variant. */
    public boolean isUnlockedBy(int[] passIds) {
        JSONArray ids = data.optJSONArray("passIds");
        for (int i = 0; ids != null && passIds != null && i < ids.length(); i++) {
            for (int id : passIds) {
                if (ids.optInt(i) == id) return true;
            }
        }
        return false;
    }
}
