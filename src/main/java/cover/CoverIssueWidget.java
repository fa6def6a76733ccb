package cover;

import androidx.fragment.app.FragmentActivity;

import app.presentation.SectionClickListener;
import com.ralsavia.reader.model.IssueModel;
import it.hearst.cosmopolitan.R;
import navigation.IssueTarget;
import widget.IssueWidget;

/**
 * Lays the issue out with issue_list_element_template_4 and opens its target.
 */
public class CoverIssueWidget extends IssueWidget {
    public CoverIssueWidget(FragmentActivity activity, IssueModel issue, IssueTarget target, int position, SectionClickListener listener) {
        super(activity, R.layout.issue_list_element_template_4, issue, target);
    }
}
