/*
 * Exercises NewsstandTemplateHelper through the IssueLayoutHelper type, using plain views and an
 * ItemBinder on a phone AppConfiguration. The first test binds a publication row and a selected
 * highlight. It then hands a configuration with a red primaryBackgroundColor2 to a
 * ConfigUpdateReceiver and checks that both views are recoloured. The second test checks that
 * template 3's highlight has no colour filter and checks the fixed-height calculation at xhdpi.
 * The third test checks that templates 7 and 8 take the secondary background and tint colours.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config3.AppConfiguration;
import app.config3.ConfigUpdateReceiver;
import app.config3.ItemBinder;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import it.hearst.cosmopolitan.R;
import reader.ui.AppHolder;

/** J8's theme rules: NewsstandTemplateHelper applies the theme colours per template, and again when they change. */
@RunWith(RobolectricTestRunner.class)
public class NewsstandTemplateHelperTest {
    private final IssueLayoutHelper helper = new NewsstandTemplateHelper();

    @Test
    public void themeKeyIsAppliedAndAppliedAgainOnChange() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        AppConfiguration configuration = new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE);
        ItemBinder binder = new ItemBinder(configuration);
        View row = new View(context);
        View cell = new View(context);
        // The template 4 row and the template 5 highlight both take primary background colour 2
        // through the binder, so a change to that key must reach both views.
        helper.bindPublicationRow(context, 4, true, row, binder);
        helper.applySelectedHighlight(context, cell, 5, binder);
        assertEquals(context.getColor(R.color.primary_background_color_2), ((ColorDrawable) row.getBackground()).getColor());

        // onReceive is called directly with the configuration JSON in the "configuration" extra,
        // without sending a broadcast. The binder then applies the new colour to the views it
        // bound earlier.
        new ConfigUpdateReceiver(LocalBroadcastManager.getInstance(context), configuration, binder).onReceive(context,
                new Intent().putExtra("configuration", "{\"ui\":{\"mode\":\"tabbar\",\"primaryBackgroundColor2\":\"#FF0000\"}}"));
        assertEquals(Color.RED, ((ColorDrawable) row.getBackground()).getColor());
        // The highlight is tinted with a SRC_IN filter, so the cell's drawable keeps its shape and
        // takes the new colour.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), cell.getBackground().getColorFilter());
    }

    /** Template 3's highlight has no colour of its own to take; a fixed height is the row height times the rows, in pixels. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void aHighlightWithoutColourAndTheFixedHeightInPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        View cell = new View(activity);
        // Template 3 is applied with no binder at all, and its highlight gets no colour filter.
        helper.applySelectedHighlight(activity, cell, 3, null);
        assertNull(cell.getBackground().getColorFilter());
        // The expected size is row_publication_height in pixels times the 2 rows, truncated to an
        // int. For example, 80 dp at xhdpi is 160 px, so two rows give 320.
        assertEquals((int) (activity.getResources().getDimension(R.dimen.row_publication_height) * 2), helper.computeSize(activity, 4, 2));
    }

    @Test
    public void templates7And8TakeTheAccentAndSecondaryThemeColours() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        ItemBinder binder = new ItemBinder(new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE));
        SPViewHolder banner = new SPViewHolder(new View(context));
        // Template 7 colours the banner's item view with secondary background colour 1.
        helper.bindBanner(7, context, binder, banner, 1);
        assertEquals(context.getColor(R.color.secondary_background_color_1), ((ColorDrawable) banner.itemView.getBackground()).getColor());

        LinearLayout tabs = new LinearLayout(context);
        TextView tab = new TextView(context);
        tabs.addView(tab);
        // Template 8 sets the strip's background and the text colour of the tab inside it.
        helper.styleTabs(8, binder, tabs, context);
        assertEquals(context.getColor(R.color.secondary_background_color_1), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals(context.getColor(R.color.secondary_tint_color_1), tab.getCurrentTextColor());
    }
}
