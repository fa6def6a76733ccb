/*
 * Read-only view of one issue: header, model, search results, download state and page count, plus
 * registration of page event listeners.
 */
package reader.ui;

import com.ralsavia.reader.model.issue.PPIssue;

import core.PageEvents;
import app.viewer.IssueDataSource;

public interface IssueSource {

    IssueHeader getHeader();

    PPIssue getIssue();

    IssueDataSource getSearchResults();

    void addPageListener(PageEvents.Listener listener);

    boolean isDownloaded();

    int getPageCount();
}
