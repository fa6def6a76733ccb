/*
 * Returns the user to the newsstand, with the behavior chosen by the hosting activity's type. The
 * native home screen navigates to the newsstand, and an issue host removes two tagged fragments
 * and finishes. Any other activity only records the screen. The newsstand screen view is tracked
 * in all three cases.
 */
package app.command;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.Dispatcher;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import host.IssueHostActivity;
import navigation.IssueTarget;
import app.support.AppInjector;

public class NewsstandCommand extends BaseCommand {

    IssueTarget navigator;
    Dispatcher analytics;

    public NewsstandCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectNewsstandCommand(this);
    }

    private void closeFragments() {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        removeFragment(fragmentManager, "FeedFragment.FragmentContainer");
        removeFragment(fragmentManager, "WebContentLiveFragment.TAG");
    }

    private void removeFragment(FragmentManager fragmentManager, String tag) {

        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            // Tags with no fragment are skipped, and commitAllowingStateLoss lets the removal run
            // even after the state has been saved.
            fragmentManager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
        }
    }

    @Override
    public void execute() {

        if (activity instanceof PPNativeHomeActivity) {
            navigator.prepareNavigation(activity);
            navigator.showNewsstand(activity);
        } else if (activity instanceof IssueHostActivity) {
            closeFragments();
            activity.finish();
        }
        // Runs after either branch, even when the activity has just been finished.
        analytics.trackScreen("newsstand","newsstand", activity);
    }
}
