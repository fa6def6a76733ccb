/*
 * Stand-in for the core library's FeaturedArticleContentList (outside code that cannot be had here): the
 * featured articles the API lists. Only the members the app calls.
 */
package com.ralsavia.paperlitcore.configuration;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeaturedArticleContentList extends JsonModel {
    /** Each article: its id, issueId, title, url and imageUrl. */
    public List<JSONObject> getArticles() {
        List<JSONObject> articles = new ArrayList<>();
        JSONArray array = data.optJSONArray("articles");
        for (int i = 0; array != null && i < array.length(); i++) {
            articles.add(array.optJSONObject(i));
        }
        return articles;
    }
}
