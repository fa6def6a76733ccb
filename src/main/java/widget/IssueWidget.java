package widget;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.PPUtilities;

import it.hearst.cosmopolitan.R;
import navigation.IssueTarget;

/**
 * The cell that shows one issue in a newsstand template: the template's element layout with the issue's title
 * and state. A tap opens an issue the user owns in the reader, any other its details.
 */
public class IssueWidget extends FrameLayout {
    protected IssueWidget(FragmentActivity activity, int layoutRes, IssueModel issue, IssueTarget target) {
        super(activity);
        // attachToRoot is true, so the layout's views become children of this frame and
        // findViewById below finds them. The state shows the issue's own status when it has one,
        // and otherwise owned or buy according to the purchase.
        LayoutInflater.from(activity).inflate(layoutRes, this, true);
        ((TextView) findViewById(R.id.issue_element_title)).setText(issue.getName());
        ((TextView) findViewById(R.id.issue_element_state)).setText(issue.getStatus() != null ? issue.getStatus()
                : issue.getProductType().isPurchased() ? activity.getString(R.string.issue_state_owned) : activity.getString(R.string.sp_buy));
        // Purchase is checked at each tap, not when the cell is built. Owned issues open in the
        // reader with 0, and others open their details with an empty string as the seventh
        // argument.
        setOnClickListener(v -> {
            if (issue.getProductType().isPurchased())
                target.openIssue(activity, issue, 0);
            else
                target.openIssueDetail(activity, issue.getIssueId(), issue.getPublicationName(), issue.getIssueName(),
                        issue.getCoverUrl(), issue.getStatus(), "", issue.getPublicationCode(), issue.getIssueCode(),
                        issue.getPrice(), PPUtilities.formatDateTime(issue.getReleaseDate()), issue.getCategory());
        });
    }
}
