/*
 * Shows a single PPIssue or a raw, untyped list of issues.
 */
package app.presentation2;

import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;

public interface IssueView  extends BaseView {

    void showIssue(PPIssue issue);

    void showIssues(List issues);
}
