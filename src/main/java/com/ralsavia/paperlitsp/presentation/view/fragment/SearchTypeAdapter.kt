package com.ralsavia.paperlitsp.presentation.view.fragment

import android.content.Context
import it.hearst.cosmopolitan.R
import ui.SearchCategoryAdapter

/** Spinner of the issue types to search (types: null is all); the given type starts selected. */
class SearchTypeAdapter(context: Context, selectedType: String?) :
    SearchCategoryAdapter(context, LABELS.map { context.getString(it) }) {

    init {
        // A null type matches position 0 (all). A type not in the list gives -1.
        selectPosition(types.indexOf(selectedType))
    }

    companion object {
        /**
         * These lists run in parallel with LABELS: position i is type i, so keep both in the same
         * order.
         */
        val types = listOf(null, "issue", "special")
        private val LABELS = listOf(R.string.sp_search_type_all, R.string.sp_search_type_issues, R.string.sp_search_type_specials)
    }
}
