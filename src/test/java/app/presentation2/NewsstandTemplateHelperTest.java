package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfiguration;
import app.config3.ConfigUpdateReceiver;
import app.config3.ItemBinder;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import it.hearst.cosmopolitan.R;
import reader.ui.AppHolder;

/** J8: the home's template choices through NewsstandTemplateHelper. */
@RunWith(RobolectricTestRunner.class)
public class NewsstandTemplateHelperTest {
    private final IssueLayoutHelper helper = new NewsstandTemplateHelper();

    @Test
    public void templateNameGivesItsTypeMenuItemAndLabel() {
        assertEquals(8, helper.getTypeFromName("home7_grid"));
        assertEquals(R.id.native_home_activity_menu_template_7_B, helper.getTypeIdForName("home7_grid"));
        assertEquals(R.id.native_home_activity_menu_template_7_B, helper.getItemSpacing(8));
        assertEquals("Template 7 B", helper.getDisplayName("home7_grid"));
        assertEquals(R.drawable.list2, helper.getResIdFor("home7_grid"));
        assertEquals(4, helper.getIndexOf("unknown", 4));

        List<int[]> changes = new ArrayList<>();
        ArrayList<IssueLayoutHelper.SizeListener> listeners = new ArrayList<>();
        listeners.add((type, viewId) -> changes.add(new int[]{type, viewId}));
        helper.hasItems(R.id.native_home_activity_menu_template_3, listeners);
        assertEquals(3, changes.get(0)[0]);
        assertEquals(R.id.native_home_activity_template_3, changes.get(0)[1]);
        assertFalse(helper.hasItems(R.id.native_home_activity_template_3, listeners));
    }

    @Test
    public void templatesGetTheirLayoutManagerAndItemLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LinearLayoutManager list = (LinearLayoutManager) helper.createGridLayoutManager(1, activity);
        assertFalse(list instanceof GridLayoutManager);
        assertEquals(LinearLayoutManager.HORIZONTAL, list.getOrientation());
        assertEquals(2, ((GridLayoutManager) helper.createGridLayoutManager(3, activity)).getSpanCount());
        assertEquals(R.layout.issue_list_element_template_1, helper.getRowCount(1));
        assertEquals(R.layout.issue_list_element_template_3, helper.getRowCount(3));
    }

    @Test
    public void themeKeyIsAppliedAndAppliedAgainOnChange() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        AppConfiguration configuration = new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE);
        ItemBinder binder = new ItemBinder(configuration);
        View row = new View(context);
        View cell = new View(context);
        helper.bindDetails(context, 4, true, row, binder);
        helper.attachView(context, cell, 5, binder);
        assertEquals(context.getColor(R.color.primary_background_color_2), ((ColorDrawable) row.getBackground()).getColor());

        new ConfigUpdateReceiver(LocalBroadcastManager.getInstance(context), configuration, binder).onReceive(context,
                new Intent().putExtra("configuration", "{\"ui\":{\"mode\":\"tabbar\",\"primaryBackgroundColor2\":\"#FF0000\"}}"));
        assertEquals(Color.RED, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), cell.getBackground().getColorFilter());
    }

    @Test
    public void templates7And8TakeTheAccentAndSecondaryThemeColours() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        ItemBinder binder = new ItemBinder(new AppConfiguration(context, AppHolder.DisplayType.DISPLAY_PHONE));
        SPViewHolder banner = new SPViewHolder(new View(context));
        helper.bindBanner(7, context, binder, banner, 1);
        assertEquals(context.getColor(R.color.secondary_background_color_1), ((ColorDrawable) banner.itemView.getBackground()).getColor());

        LinearLayout tabs = new LinearLayout(context);
        TextView tab = new TextView(context);
        tabs.addView(tab);
        helper.bindImage(8, binder, tabs, context);
        assertEquals(context.getColor(R.color.secondary_background_color_1), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals(context.getColor(R.color.secondary_tint_color_1), tab.getCurrentTextColor());
    }
}
