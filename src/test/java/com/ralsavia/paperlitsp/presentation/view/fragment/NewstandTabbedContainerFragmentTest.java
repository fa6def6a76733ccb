/*
 * Checks that the home's newsstand lists the backend's issues in the configured template, and that
 * the menu switches to another template. The newsstand's grid goes from 2 to 3 spans across that
 * switch while the titles stay the same. A stored transaction makes issue a1 owned while a2 is
 * not. Tapping the unowned issue opens its details, and tapping the owned one opens the reader
 * straight away. The helpers re-read the list from the activity and idle the main looper on each
 * call, so every assert sees the current list.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.ReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.TestApp;
import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** J8 (and J2's template switch): the newsstand page of the home's template, built from the backend's issues. */
@RunWith(RobolectricTestRunner.class)
public class NewstandTabbedContainerFragmentTest {
    /** The issue list once it shows the issues, with their titles. */
    private static String titles(PPNativeHomeActivity home) throws InterruptedException {
        // Polls up to 500 times at 20 ms, so about 10 s, until the list has rows. If it never gets
        // any, the empty result fails the caller's assert.
        for (int i = 0; i < 500 && list(home).getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Each title is followed by ';', so the issues May and June give "May;June;".
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list(home).getChildCount(); i++)
            titles.append(((TextView) list(home).getChildAt(i).findViewById(R.id.issue_element_title)).getText()).append(';');
        return titles.toString();
    }

    /**
     * Looks the list up afresh on each call instead of holding one. After the template switch, the
     * list now shown is the one used.
     */
    private static RecyclerView list(PPNativeHomeActivity home) {
        ShadowLooper.idleMainLooper();
        return home.findViewById(R.id.newsstand_issue_list);
    }

    @Test
    public void theConfiguredTemplateShowsTheIssuesAndTheMenuSwitchesIt() throws Exception {
        // There is one publication "pa", the feed, with two issues in order: a1 "May" and a2
        // "June".
        BackendStandIn backend = BackendStandIn.start("{\"feedId\":\"pa\",\"publications\":[{\"id\":\"pa\"}],\"issues\":["
                + "{\"id\":\"a1\",\"publicationId\":\"pa\",\"title\":\"May\"},{\"id\":\"a2\",\"publicationId\":\"pa\",\"title\":\"June\"}]}");
        // Configures the newsstand with "phone3" as it stands; this template's grid has 2 spans.
        TestApp.pointAt(backend.getUrl(), "{\"newsstand\":{\"publicationIds\":[\"phone3\"]}}");
        TestApp.bindBilling();
        Application app = RuntimeEnvironment.getApplication();
        // The stored transaction's product covers a1, which makes a1 owned and a2 not.
        app.getSharedPreferences("SettingsStore", Context.MODE_PRIVATE).edit()
                .putString("transactions", "{\"items\":[{\"id\":\"t1\",\"product\":{\"productIds\":[\"a1\"]}}]}").commit();
        new File(app.getFilesDir(), "issues").mkdirs();
        // A local issue file with one empty page is what the reader later counts as 1 page.
        Files.writeString(new File(app.getFilesDir(), "issues/a1.json").toPath(), "{\"id\":\"a1\",\"pages\":[{}]}");
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        assertEquals("May;June;", titles(home));
        assertEquals(2, ((GridLayoutManager) list(home).getLayoutManager()).getSpanCount());

        // A menu item built only with the template_7_B id is enough to switch templates. The
        // rebuilt list has 3 spans.
        home.onMenuItemClick(new ActionMenuItem(home, 0, R.id.native_home_activity_menu_template_7_B, 0, 0, ""));
        assertEquals("May;June;", titles(home));
        assertEquals(3, ((GridLayoutManager) list(home).getLayoutManager()).getSpanCount());

        // An issue not owned opens its details, in the template's details layout; reading it goes to the reader (its panel).
        list(home).getChildAt(1).performClick();
        // Lets the details fragment's transaction commit before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        View details = home.getSupportFragmentManager().findFragmentByTag("IssueDetailsFragment").getView();
        assertEquals("June", ((TextView) details.findViewById(R.id.issue_details_title)).getText().toString());
        details.findViewById(R.id.issue_details_read).performClick();
        assertEquals(ReaderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An issue a held purchase covers opens straight in the reader, with its pages.
        list(home).getChildAt(0).performClick();
        // The reader is built from the intent the tap started, so it gets the tapped issue a1 and
        // its one page.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, PaywallDialogFragmentTest.pages(reader));
        backend.stop();
    }
}
