package app.viewmodel

import androidx.lifecycle.ViewModel

/** The state of an issue list screen. */
class IssueListViewModel : ViewModel()
