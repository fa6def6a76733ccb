/*
 * Four home modules built on ModuleView, each turning its Params into rows through setRows and
 * then calling shown, which records the activity and tells the listener the module has loaded. The
 * logged-user and last-issues modules list issues as rows that report the selection to the
 * listener. The featured module instead opens its issue through the navigator it is given, and the
 * interview module keeps a single row from the first issue that has an interview article.
 */
package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.config3.AppConfiguration
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.reader.model.IssueModel
import it.hearst.cosmopolitan.R
import navigation.IssueTarget

/** Today's issue for the user. */
class ModuleViewLoggedUser(context: Context, attrs: AttributeSet?) :
    ModuleView(context, attrs, ModuleType.SSO_MODULE, R.string.sp_module_sso) {
    class Params(val issue: IssueModel, val config: AppConfiguration)

    fun show(activity: FragmentActivity?, params: Params) {
        update(params.issue, params.config)
        /**
         * Runs after the rows are set, so onModuleLoaded fires with the content already in place.
         */
        shown(activity)
    }

    fun update(issue: IssueModel, config: AppConfiguration) = setRows(listOf(issueRow(issue)))
}

/** The main issue's first featured article; a tap opens the issue. */
class ModuleViewFeaturedArticle(context: Context, attrs: AttributeSet?) :
    ModuleView(context, attrs, ModuleType.FEATURED_ARTICLE_MODULE, R.string.sp_module_featured) {
    class Params(val mainIssue: IssueModel, val articles: FeaturedArticleContentList, val config: AppConfiguration, val navigator: IssueTarget)

    /**
     * Null until show stores it; a tap before that does nothing because of the null-safe call.
     */
    private var navigator: IssueTarget? = null

    fun show(activity: FragmentActivity?, params: Params) {
        navigator = params.navigator
        this.activity = activity
        bind(params.mainIssue)
        shown(activity)
    }

    /**
     * Uses the first featured article's title, falling back to the issue name when the issue has
     * no featuredArticles array or it is empty.
     */
    fun bind(issue: IssueModel) =
        setRows(listOf((article(issue)?.optString("title") ?: issue.name) to { navigator?.openIssue(activity, issue, 0) }))
}

/** The issues, latest first as listed. */
class ModuleViewLastIssues(context: Context, attrs: AttributeSet?) :
    ModuleView(context, attrs, ModuleType.LAST_ISSUE_MODULE, R.string.sp_module_last_issues) {
    class Params(val items: ArrayList<IssueModel>)

    fun show(activity: FragmentActivity?, params: Params) {
        bind(params.items)
        shown(activity)
    }

    /**
     * Rows follow the list's order; an empty list clears the module and shows no rows.
     */
    fun bind(items: MutableList<IssueModel>) = setRows(items.map { issueRow(it) })
}

/** The first featured interview (an article of type "interview") of the issues. */
class ModuleViewBestInterview(context: Context, attrs: AttributeSet?) :
    ModuleView(context, attrs, ModuleType.BEST_INTERVIEW_MODULE, R.string.sp_module_best_interview) {
    class Params(val items: ArrayList<IssueModel>)

    fun show(activity: FragmentActivity?, params: Params) {
        bind(params.items)
        shown(activity)
    }

    /**
     * For issues A (no interview), B (interview "X") and C (interview "Y"), mapNotNull keeps rows
     * for B and C and take(1) leaves the single row "X" selecting B; article is still evaluated
     * for every issue before take(1).
     */
    fun bind(items: MutableList<IssueModel>) = setRows(items.mapNotNull { issue ->
        article(issue, "type", "interview")?.let { issueRow(issue, it.optString("title")) }
    }.take(1))
}
