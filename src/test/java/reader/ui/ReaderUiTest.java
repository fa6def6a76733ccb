/*
 * Uses Robolectric to check two things: that one NetworkInfoProvider reports "cellular" or "none"
 * as the shadow connectivity manager's active network changes, and that checkAll on the two
 * checkers accepts or rejects the given arguments.
 */
package reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReaderUiTest {

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfoProvider provider = new NetworkInfoProvider(context);

        // TYPE_MOBILE_MMS is a mobile type other than plain TYPE_MOBILE, and it is expected to
        // count as cellular too.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE_MMS, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("cellular", provider.getNetworkType());
        // The provider is asked again after this change, so getNetworkType must read the active
        // network on each call rather than keep its first answer.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("none", provider.getNetworkType());
    }

    @Test
    public void checkersStopAtTheFirstInvalidArgument() {
        assertTrue(new NonEmptyChecker().checkAll("a", Boolean.TRUE, 0));
        // Boolean.FALSE is rejected here, while the 0 in the line above is accepted.
        assertFalse(new NonEmptyChecker().checkAll("a", Boolean.FALSE));
        // The cast passes a null array itself, not an array holding one null, so checkAll must
        // take a null varargs array and answer false.
        assertFalse(new NonEmptyChecker().checkAll((Object[]) null));
        // An empty argument list gives true.
        assertTrue(new StringChecker().checkAll());
        assertFalse(new StringChecker().checkAll("a", ""));
    }
}
