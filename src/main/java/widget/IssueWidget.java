package widget;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/** The cell that shows one issue in a newsstand template: the template's element layout. */
public class IssueWidget extends FrameLayout {
    protected IssueWidget(FragmentActivity activity, int layoutRes) {
        super(activity);
        LayoutInflater.from(activity).inflate(layoutRes, this, true);
    }
}
