package app.home

import com.ralsavia.reader.model.IssueModel
import org.json.JSONArray
import org.json.JSONObject

/** Adds each featured article to the issue it comes from (its issueId), under the issue's "featuredArticles". */
class FeaturedArticleMapper {
    /**
     * Articles are attached in list order. One whose issue isn't found, or has no JSON data, is
     * skipped. When issues share an issueId, only the first gets it.
     */
    fun attach(issues: MutableList<IssueModel>, articles: List<JSONObject>) {
        for (article in articles) {
            val data = issues.firstOrNull { it.issueId == article.optString("issueId") }?.issue?.dataAsJsonObject ?: continue
            (data.optJSONArray("featuredArticles") ?: JSONArray().also { data.put("featuredArticles", it) }).put(article)
        }
    }
}
