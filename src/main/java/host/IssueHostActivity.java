package host;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsavia.reader.model.issue.PPIssue;

/** The screen that hosts the reader, with the issue it reads. */
public abstract class IssueHostActivity extends AppCompatActivity {
    public abstract PPIssue getIssue();
}
