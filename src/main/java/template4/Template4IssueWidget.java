/*
 * Issue cell of template 4: IssueWidget fills layout issue_list_element_template_4 with the
 * issue's title and state and opens the issue or its details when tapped.
 */
package template4;

import androidx.fragment.app.FragmentActivity;

import app.presentation.SectionClickListener;
import com.ralsavia.reader.model.IssueModel;
import it.hearst.cosmopolitan.R;
import navigation.IssueTarget;
import widget.IssueWidget;

public class Template4IssueWidget extends IssueWidget {
    public Template4IssueWidget(FragmentActivity activity, IssueModel issue, IssueTarget target, SectionClickListener listener) {
        super(activity, R.layout.issue_list_element_template_4, issue, target);
    }
}
