package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralsavia.reader.model.IssueModel

/** One module of the magazine home: a title over rows of text; a tap on a row does what the row says. */
abstract class ModuleView(context: Context, attrs: AttributeSet?, private val type: ModuleType, titleRes: Int) :
    LinearLayout(context, attrs) {

    /**
     * The type is what onModuleLoaded reports for this module.
     */
    enum class ModuleType { SSO_MODULE, FEATURED_ARTICLE_MODULE, LAST_ISSUE_MODULE, BEST_INTERVIEW_MODULE }

    /** Told when the module has shown its content, and when the user picks an issue in it. */
    interface LoadingListener {
        fun onModuleLoaded(moduleType: ModuleType)

        fun onIssueSelected(activity: FragmentActivity?, selectedIssue: IssueModel?)
    }

    /**
     * With no listener set, loads and issue taps are not reported.
     */
    private var listener: LoadingListener? = null
    protected var activity: FragmentActivity? = null
    /**
     * Only these rows are rebuilt; the title above them stays.
     */
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(titleRes); setTypeface(typeface, Typeface.BOLD) })
        addView(rows)
    }

    fun setLoadingListener(listener: LoadingListener) {
        this.listener = listener
    }

    /**
     * The activity is stored before the load is reported. Row taps read it when tapped, not when
     * built, so rows set earlier use it too.
     */
    protected fun shown(activity: FragmentActivity?) {
        this.activity = activity
        listener?.onModuleLoaded(type)
    }

    /**
     * All rows are replaced. An empty list leaves only the title.
     */
    protected fun setRows(items: List<Pair<String?, () -> Unit>>) {
        rows.removeAllViews()
        for ((text, onTap) in items) {
            // The padding values are in pixels.
            rows.addView(TextView(context).apply { this.text = text; setPadding(0, 12, 0, 12); setOnClickListener { onTap() } })
        }
    }

    /** A row that selects the issue. */
    protected fun issueRow(issue: IssueModel, text: String? = issue.name): Pair<String?, () -> Unit> =
        text to { listener?.onIssueSelected(activity, issue) }

    /** The issue's first featured article with the key set to the value, or its first one with a null key. */
    protected fun article(issue: IssueModel, key: String? = null, value: String? = null) =
        issue.issue.dataAsJsonObject.optJSONArray("featuredArticles")?.let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }.firstOrNull { key == null || it.optString(key) == value }
        }
}
