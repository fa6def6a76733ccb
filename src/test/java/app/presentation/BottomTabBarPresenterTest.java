package app.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralsavia.paperlitsp.presentation.view.activity.HostActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.config3.AppConfiguration;
import it.hearst.cosmopolitan.R;
import navigation.IssueTarget;
import reader.ui.AppHolder;
import repository.PublicationRepository;

/** J9: the bottom bar takes its tabs from the configuration, stays hidden offline and routes a tap by tag. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabBarPresenterTest {
    @Test
    public void tabsFromMenuItemsShownOnceOnlineAndRoutedByTag() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BottomTabBarPresenter presenter = new BottomTabBarPresenter(new AppConfiguration(activity, AppHolder.DisplayType.DISPLAY_PHONE),
                new IssueTarget(), new PublicationRepository(activity, null, null, null));
        presenter.attach(activity);
        presenter.resume(activity);
        presenter.setItemsToMenu();
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(5, bar.getMenu().size());
        assertEquals("Archive", bar.getMenu().getItem(3).getTitle().toString());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.setSelectedItemId(0);
        assertEquals(PPNativeHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
