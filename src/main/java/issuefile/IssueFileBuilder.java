package issuefile;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

/**
 * Builds the issue the reader opens from its list item, and makes it the current issue.
 */
public class IssueFileBuilder {
    public PPIssue build(IssueModel model, AppSettings settings) {
        PPIssue issue = new PPIssue(model.getIssue());
        // Stored before returning, so the reader and loadIssue agree on the current issue.
        settings.storeSettings(issue.getPublicationId(), issue.getId(), issue.toString());
        return issue;
    }
}
