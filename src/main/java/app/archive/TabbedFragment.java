/*
 * Abstract base for the home-screen tab fragments. Subclasses supply the tab's title, resource id,
 * content mode and per-index title, and handle list refresh, hiding and issue selection. The
 * content loader is set from outside through setContentLoader.
 */
package app.archive;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.presentation2.IssueLayoutHelper;

import com.ralsavia.paperlitsp.presentation.view.activity.HomeContract;
import com.ralsavia.reader.model.IssueModel;

import content.ContentLoader;

public abstract class TabbedFragment extends Fragment {
    /**
     * BookmarksFragment.newInstance stores the tab title under this argument key, and its
     * getTabTitle reads it back.
     */
    public static String TAB_TITLE_KEY = "TabbedFragment.tabTitle";
	public ContentLoader contentLoader;

	public abstract String getTabTitle();

    public abstract long getTabResourceId();

    public abstract HomeContract.HomeContentMode getTabType();

    public abstract String getTitleForIndex(IssueLayoutHelper layoutHelper, int index);

    public abstract void refreshList();

    public abstract void onTabHidden();

    public abstract void onIssueSelected(IssueModel issue);

	public void setContentLoader(ContentLoader contentLoader) {
		this.contentLoader = contentLoader;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instance retention is turned off, so the fragment is rebuilt with the activity instead
        // of being kept across configuration changes.
        this.setRetainInstance(false);
    }

}
