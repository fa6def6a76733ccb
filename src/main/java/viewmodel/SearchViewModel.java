/*
 * Keeps the last search's issues in a ViewModel. setIssues replaces the list reference, and
 * getResultCount reads the size of whichever list is current.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import entries.IssueEntry;

/** The issues the last search found. */
public class SearchViewModel extends ViewModel {
    /**
     * Empty at start, so the count is 0 before any search.
     */
    private List<IssueEntry> issues = new ArrayList<>();

    public int getResultCount() {
        return issues.size();
    }

    public List<IssueEntry> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueEntry> issues) {
        this.issues = issues;
    }
}
