/*
 * Issue list contract that keeps showIssues apart from appendIssues for IssueModel lists, with
 * refresh and no-issues state.
 */
package app.presentation2;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

public interface IssueListView extends BaseView {

    void showNoIssues();

    void refreshIssues();

    void appendIssues(List<IssueModel> issues);

    void showIssues(List<IssueModel> issues);
}
