package app.presentation2;

import java.util.List;

/**
 * Shows, appends or reports an absence of issues.
 */
public interface IssueListView extends BaseView {

    void showNoIssues();

    void refreshIssues();

    void appendIssues(List issues);

    void showIssues(List issues);
}
