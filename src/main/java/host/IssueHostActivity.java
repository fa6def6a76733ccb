package host;

import com.ralsavia.reader.activity.PPReaderActivity;

import com.ralsavia.reader.model.issue.PPIssue;

/** The screen that hosts the reader (on the reader library's activity), with the issue it reads. */
public abstract class IssueHostActivity extends PPReaderActivity {
    /**
     * The issue this reader shows; each subclass decides where it comes from.
     */
    public abstract PPIssue getIssue();
}
