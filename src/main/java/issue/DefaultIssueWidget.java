package issue;

import androidx.fragment.app.FragmentActivity;

import app.presentation.SectionClickListener;
import com.ralsavia.reader.model.IssueModel;
import it.hearst.cosmopolitan.R;
import navigation.IssueTarget;
import widget.IssueWidget;

/**
 * Lays the issue out with issue_list_element_template_1, like DefaultIssueModule.
 */
public class DefaultIssueWidget extends IssueWidget {
    public DefaultIssueWidget(FragmentActivity activity, IssueModel issue, IssueTarget target, int position, SectionClickListener listener) {
        super(activity, R.layout.issue_list_element_template_1, issue, target);
    }
}
