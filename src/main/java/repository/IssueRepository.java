package repository;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;

import model.IssueSnapshot;

/** Builds the reader's issue models from API issues and from issues the reader holds. */
public class IssueRepository {
    /**
     * The API issue becomes a reader issue of the given publication (its code, as links name it, when the issue
     * has none); the stored issues are not needed.
     */
    public IssueModel buildIssueModel(String publicationId, IssueSnapshot snapshot, List issues) {
        PPIssue issue = new PPIssue();
        issue.setData(snapshot.toString());
        // Values the API already set are kept; only missing keys are filled.
        if (!issue.hasKey("publicationId"))
            issue.put("publicationId", publicationId);
        if (!issue.hasKey("publicationCode"))
            issue.put("publicationCode", publicationId);
        return new IssueModel(issue);
    }

    public IssueModel fromIssue(PPIssue issue) {
        return new IssueModel(issue);
    }
}
