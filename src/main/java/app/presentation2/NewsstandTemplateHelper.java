/*
 * Translates a newsstand template, given as a configured name or as an integer type from 1 to 8,
 * into the layouts, view ids, colors, theme keys, layout managers, widgets and flags a home screen
 * needs. A name is first turned into a type through the name map, and every other method then
 * switches on that type. Types 7 and 8 are the two "home7" variants and share most branches. Color
 * methods set a resource color on a view and then hand a theme key to the ItemBinder so a themed
 * value can be applied over it. The only field is the name map, which no method changes after
 * construction, so the methods can be called in any order.
 */
package app.presentation2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.RectHelper;
import com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners.NewsstandBannersContainer;
import com.ralsavia.paperlitsp.presentation.view.fragment.ExcludedTabFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.ColorUtils;
import com.ralsavia.reader.util.PPUtilities;
import com.ralsavia.reader.view.PPTextView;

import app.archive.TabbedFragment;

import app.config3.ItemBinder;

import it.hearst.cosmopolitan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import issue.DefaultIssueModule;
import issue.DefaultIssueWidget;
import navigation.IssueTarget;
import widget.IssueWidget;
import app.presentation.SectionClickListener;
import app.theme.AccentThemeColors;
import app.theme.SecondaryThemeColors;
import binding.DefaultItemStrategy;
import binding.ItemStrategy;
import binding.ThemeItemStrategy;
import binding.ViewBinder;
import template1.Template1IssueWidget;
import template1.Template1ItemStrategy;
import template2.Template2IssueWidget;
import template2.Template2ItemStrategy;
import template3.Template3IssueWidget;
import template3.Template3ItemStrategy;
import template4.Template4IssueWidget;
import template4.Template4ItemStrategy;
import template5.Template5IssueWidget;
import template5.Template5ItemStrategy;
import template6.Template6IssueWidget;
import template6.Template6ItemStrategy;
import template7.Template7IssueWidget;
import template7.Template7ItemStrategy;
import cover.CoverIssueWidget;
import tabs.TabStyle;
import tabs.TabStyler;
import header.HeaderStyle;
import header.HeaderStyler;
import util.ColorChangeCallback;

/**
 * Most methods return a resource id picked by a switch, with -1 meaning "nothing for this
 * template" and a default branch that also covers types outside 1 to 8. Callers should test for -1
 * before using ids from getSecondaryTintColorKey, getSlidingTabLayout, getDetailContainerId and
 * similar methods.
 */
public class NewsstandTemplateHelper implements IssueLayoutHelper {
    // Maps a configured template name to its numeric template type
    private final Map<String, Integer> templateIds = new HashMap<String, Integer>() {
        {
            // Double-brace initialization builds an anonymous HashMap subclass and fills it once
            // per helper instance. Phone and tablet names of the same template share a type. Type
            // 2 comes only from "tablet2", and no name maps to a value outside 1 to 8.
            this.put("tablet1", 1);
            this.put("phone1", 1);
            this.put("tablet2", 2);
            this.put("phone3", 3);
            this.put("tablet3", 3);
            this.put("tablet4", 4);
            this.put("phone4", 4);
            this.put("phone5", 5);
            this.put("tablet5", 5);
            this.put("phone6", 6);
            this.put("tablet6", 6);
            // "home7" and "home7_phone" both give 7, so getDisplayName shows "Template 7 A" for
            // either of them; only "home7_grid" gives 8.
            this.put("home7", 7);
            this.put("home7_grid", 8);
            this.put("home7_phone", 7);
        }
    };

    // Uses a grid when the resource defines a column count, otherwise a linear list
    private RecyclerView.LayoutManager createColumnLayoutManager(int template, Activity activity, int columnsResId) {
        // The integer resource can differ by device qualifier, and -1 acts as the sentinel for "no
        // grid here".
        int columns = activity.getResources().getInteger(columnsResId);
        // For example, a value of 3 gives a three-span vertical grid, and the template and screen
        // orientation are never consulted.
        if (columns != -1) {
            return new GridLayoutManager(activity, columns);
        } else {
            // Orientation matters only on the linear path. A grid always stays vertical, the
            // GridLayoutManager default.
            int orientation = this.resolveOrientation(template, activity.getResources().getConfiguration().orientation);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(orientation);
            return manager;
        }
    }

    // Vertical for template 3, or in landscape for any template except 5; horizontal otherwise
    private int resolveOrientation(int template, int screenOrientation) {
        // Worked cases: template 1 in portrait gives HORIZONTAL and template 1 in landscape gives
        // VERTICAL; template 5 is HORIZONTAL in both, and template 3 is VERTICAL in both.
        return template != 3 && (template == 5 || screenOrientation != Configuration.ORIENTATION_LANDSCAPE) ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
    }

    /**
     * The list is raw, so every element is cast to SizeListener when it is reached; an element of
     * another type throws ClassCastException partway through. A null list notifies no one, and
     * listeners are called in list order with the same type and view id.
     */
    private void notifyListeners(ArrayList listeners, int template, int viewId) {
        if (listeners != null) {
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                IssueLayoutHelper.SizeListener listener = (IssueLayoutHelper.SizeListener) iterator.next();
                listener.onTemplateSelected(template, viewId);
            }
        }

    }

    @Override
    public boolean isAvailableFor(int template, Context context) {
        // Only the template number decides the result, so templates 3, 6, 7, 8 and unknown types
        // report unavailable on any device.
        return template == 1 || template == 2 || template == 4 || template == 5;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(int template, Activity activity) {
        // Bookmarks use their own column resource, so they get a grid or a list independently of
        // the newsstand columns used by createGridLayoutManager.
        return this.createColumnLayoutManager(template, activity, R.integer.bookmarks_list_columns);
    }

    @Override
    public boolean shouldShowBanner(Context context, int template, TabbedFragment fragment) {
        // The excluded-tab check comes before the template switch, so such a fragment never shows
        // a banner whatever the template.
        if (fragment instanceof ExcludedTabFragment) {
            return false;
        } else {
            switch (template) {
                case 1:
                case 2:
                    return true;
                case 3:
                default:
                    return false;
                case 4:
                    // Template 4 shows the banner only where the is_phone resource is false;
                    // templates 5 to 8 and unknown types fall into the default and show none.
                    boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);
                    return !isPhone;
            }
        }
    }

    @Override
    public boolean onTemplateMenuItemSelected(int menuItemId, ArrayList listeners) {
        // Starts as handled and only the default branch clears it, so the return value tells the
        // caller whether the menu id belonged to a template. Menu item 7_B notifies type 8,
        // matching the name map.
        boolean handled = true;
        switch (menuItemId) {
            case R.id.native_home_activity_menu_template_1:
                this.notifyListeners(listeners, 1, R.id.native_home_activity_template_1);
                break;
            case R.id.native_home_activity_menu_template_2:
                this.notifyListeners(listeners, 2, R.id.native_home_activity_template_2);
                break;
            case R.id.native_home_activity_menu_template_3:
                this.notifyListeners(listeners, 3, R.id.native_home_activity_template_3);
                break;
            case R.id.native_home_activity_menu_template_4:
                this.notifyListeners(listeners, 4, R.id.native_home_activity_template_4);
                break;
            case R.id.native_home_activity_menu_template_5:
                this.notifyListeners(listeners, 5, R.id.native_home_activity_template_5);
                break;
            case R.id.native_home_activity_menu_template_6:
                this.notifyListeners(listeners, 6, R.id.native_home_activity_template_6);
                break;
            case R.id.native_home_activity_menu_template_7_A:
                this.notifyListeners(listeners, 7, R.id.native_home_activity_template_7_A);
                break;
            case R.id.native_home_activity_menu_template_7_B:
                this.notifyListeners(listeners, 8, R.id.native_home_activity_template_7_B);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public boolean isFullWidth(int template) {
        // Only template 3 is full width.
        return template == 3;
    }

    @Override
    public int applyBackgroundColor(int template, ItemBinder binder, Context context, View view) {
        // The resource color is painted first and the theme key applied after it, so a themed
        // value replaces the resource color when the binder has one. The binder is used without a
        // null check here, so callers must pass one. Templates 1, 2 and 3 fall into the default
        // together with 5 and 6.
        int colorRes;
        int colorKey;
        switch (template) {
            case 4:
                colorKey = R.string.key_primary_background_color_2;
                colorRes = R.color.primary_background_color_2;
                break;
            case 7:
            case 8:
                colorKey = R.string.key_secondary_background_color_2;
                colorRes = R.color.secondary_background_color_2;
                break;
            case 5:
            case 6:
            default:
                colorKey = R.string.key_primary_background_color_3;
                colorRes = R.color.primary_background_color_3;
                break;
        }

        view.setBackgroundColor(ColorUtils.getColor(context, colorRes));
        binder.applyColorKey(colorKey, view);
        // The resource id, not the resolved color, is returned so the caller can reuse the same
        // choice elsewhere.
        return colorRes;
    }

    @Override
    public boolean hasHeader(int template) {
        return template == 1 || template == 2;
    }

    @Override
    public RecyclerView.LayoutManager createGridLayoutManager(int template, Activity activity) {
        // Each known type reads its own column resource, and createColumnLayoutManager then picks
        // a grid or a list from it. An unknown type borrows template 1's column resource but still
        // passes its own number to the orientation rule.
        switch (template) {
            case 1:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_1);
            case 2:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_2);
            case 3:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_3);
            case 4:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_4);
            case 5:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_5);
            case 6:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_6);
            case 7:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_7a);
            case 8:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_7b);
            default:
                return this.createColumnLayoutManager(template, activity, R.integer.newsstand_list_cols_template_1);
        }
    }

    @Override
    public boolean isClickable(int template) {
        // Only template 6 items are clickable.
        return template == 6;
    }

    @Override
    public int getColorKey(int template) {
        // Returns a string resource id naming a theme key, not a color. Templates 1, 2, 6, 7, 8
        // and unknown types share the default key.
        int colorKey;
        switch (template) {
            case 3:
                colorKey = R.string.key_primary_tint_color_1;
                break;
            case 4:
                colorKey = R.string.key_accent_background_color_1;
                break;
            case 5:
                colorKey = R.string.key_primary_background_color_2;
                break;
            default:
                colorKey = R.string.key_primary_background_color_1;
        }

        return colorKey;
    }

    @Override
    public boolean isSticky(int template) {
        // Only template 5 is sticky, visible in the list and highlighted, so these three flags
        // always agree.
        return template == 5;
    }

    @Override
    public boolean isVisibleInList(int template) {
        return template == 5;
    }

    @Override
    public boolean hasDivider(int template) {
        // Templates 3, 7 and 8 draw no divider; these are also the three templates reported as
        // collapsed and square.
        return template != 3 && template != 7 && template != 8;
    }

    @Override
    public boolean isExpandable(int template) {
        // Only the two template 7 variants are expandable.
        return template == 7 || template == 8;
    }

    @Override
    public void bindPublicationRow(Context context, int template, boolean selected, View view, ItemBinder binder) {
        // Both values start at -1, meaning "leave alone"; the checks after the switch skip
        // whatever is still -1. Template 3 therefore changes nothing, and templates 7 and 8 return
        // before either check. Templates 1, 2, 4, 6 and unknown types share the default: a
        // selected row gets primary background 2 and its key, and an unselected row gets primary
        // background 3 and its key.
        int color = -1;
        int colorKey = -1;
        switch (template) {
            case 3:
                break;
            case 4:
            case 6:
            default:
                colorKey = R.string.key_primary_background_color_2;
                if (selected) {
                    color = ColorUtils.getColor(context, R.color.primary_background_color_2);
                } else {
                    color = ColorUtils.getColor(context, R.color.primary_background_color_3);
                    colorKey = R.string.key_primary_background_color_3;
                }
                break;
            case 5:
                // The parameter is reassigned, so for template 5 the background and any theme key
                // land on the publication name text inside the row, not on the row itself.
                view = view.findViewById(R.id.publication_name_text);
                if (selected) {
                    color = ColorUtils.getColor(context, R.color.primary_background_color_2);
                    colorKey = R.string.key_primary_background_color_2;
                } else {
                    // The unselected template 5 label keeps colorKey at -1, so no theme color is
                    // applied over the transparent background.
                    color = ColorUtils.getColor(context, R.color.transparent);
                }
                break;
            case 7:
            case 8:
                return;
        }

        if (color != -1) {
            view.setBackgroundColor(color);
        }

        // The theme key, when there is one, is applied over the resource color.
        if (binder != null && colorKey != -1) {
            binder.applyColorKey(colorKey, view);
        }

    }

    @Override
    public boolean isCollapsed(int template) {
        // Collapsed templates are exactly the ones without a divider: 3, 7 and 8.
        return template == 3 || template == 7 || template == 8;
    }

    @Override
    public int getAccentTintColor(int template) {
        // Every template gets the same accent tint resource.
        return R.color.accent_tint_color_1;
    }

    @Override
    public NewsstandBottomBar createBottomBar(Activity activity, int template) {
        // Looks up an existing bar in the activity's current layout instead of creating one.
        // Templates 3, 6, 7, 8 and unknown types get null, and the cast applies to whatever view
        // carries the id, so the layout for the template must contain the matching bar.
        switch (template) {
            case 1:
                return (NewsstandBottomBar) activity.findViewById(R.id.native_home_activity_template_1_bottombar);
            case 2:
                return (NewsstandBottomBar) activity.findViewById(R.id.native_home_activity_template_2_bottombar);
            case 3:
            default:
                return null;
            case 4:
                return (NewsstandBottomBar) activity.findViewById(R.id.native_home_activity_template_4_bottombar);
            case 5:
                return (NewsstandBottomBar) activity.findViewById(R.id.native_home_activity_template_5_bottombar);
        }
    }

    @Override
    public String getNewsstandIconName(int template) {
        // Only templates 7 and 8 name a newsstand icon; all others get the empty string.
        switch (template) {
            case 7:
            case 8:
                return "ui-icon-newsstand";
            case 5:
            case 6:
            default:
                return "";
        }
    }

    @Override
    public int getIssueListLayout(int template) {
        // Templates 1, 2, 8 and unknown types share the generic issue list layout; only type 7 of
        // the two home7 variants has its own list layout.
        int layoutRes;
        switch (template) {
            case 3:
                layoutRes = R.layout.fragment_issue_list_template_3;
                break;
            case 4:
                layoutRes = R.layout.fragment_issue_list_template_4;
                break;
            case 5:
                layoutRes = R.layout.fragment_issue_list_template_5;
                break;
            case 6:
                layoutRes = R.layout.template6_newsstand_list;
                break;
            case 7:
                layoutRes = R.layout.fragment_issue_list_template_7;
                break;
            default:
                layoutRes = R.layout.fragment_issue_list;
        }

        return layoutRes;
    }

    @Override
    public int getPublicationListLayout(int template) {
        // Templates 1, 2, 4, 6 and unknown types share the multi-publication selection layout,
        // while 7 and 8 share one layout.
        int layoutRes;
        switch (template) {
            case 3:
                layoutRes = R.layout.fragment_publications_list_template_3;
                break;
            case 4:
            case 6:
            default:
                layoutRes = R.layout.fragment_multi_publication_selection;
                break;
            case 5:
                layoutRes = R.layout.fragment_publications_list_template_5;
                break;
            case 7:
            case 8:
                layoutRes = R.layout.fragment_publications_list_template_7;
        }

        return layoutRes;
    }

    @Override
    public boolean isEnabled(int template) {
        // Templates 1, 2 and unknown types fall into the enabled default together with 4 and 5.
        boolean enabled;
        switch (template) {
            case 3:
            case 6:
            case 7:
            case 8:
                enabled = false;
                break;
            case 4:
            case 5:
            default:
                enabled = true;
        }

        return enabled;
    }

    @Override
    public void bindViewHolder(Context context, ItemBinder binder, SPViewHolder holder, int position) {
        // The template plays no part here: every call builds a fresh default strategy and view
        // binder and binds the given adapter position.
        DefaultItemStrategy strategy = new DefaultItemStrategy();
        ViewBinder viewBinder = new ViewBinder(strategy, binder, holder);
        viewBinder.bind(position);
    }

    @Override
    public boolean isLoading(int template) {
        // Only templates 3 and 5 report loading.
        return template == 3 || template == 5;
    }

    @Override
    public float getTabTextSize(Context context, int template) {
        // Case 4 has no break, so it swaps in its own resource and then falls into the default,
        // which reads whichever resource is set. The integer is returned as a float without any
        // density scaling.
        int textSizeRes = R.integer.tab_textsize_template_def;
        Resources resources = context.getResources();
        switch (template) {
            case 4:
                textSizeRes = R.integer.tab_textsize_template_4;
            default:
                return resources.getInteger(textSizeRes);
        }
    }

    @Override
    public int getSpanCount(boolean forced, int template) {
        // A forced request always yields 2 whatever the template. Otherwise templates 3, 7 and 8
        // give 2, and 1, 2, 4, 5, 6 and unknown types give 0. For example, (false, 5) returns 0
        // and (true, 5) returns 2. The byte widens to int on return.
        byte spanCount;
        if (forced) {
            spanCount = 2;
        } else {
            switch (template) {
                case 3:
                    spanCount = 2;
                    break;
                case 4:
                case 5:
                case 6:
                default:
                    spanCount = 0;
                    break;
                case 7:
                case 8:
                    spanCount = 2;
            }
        }

        return spanCount;
    }

    @Override
    public int getTypeFromName(String name) {
        // An unknown name makes get return null, and unboxing it throws NullPointerException; the
        // two-argument overload returns a fallback instead.
        return this.templateIds.get(name);
    }

    @Override
    public int getMenuItemIdForName(String name) {
        // An unknown name throws NullPointerException on unboxing.
        int type = this.templateIds.get(name);
        // The map only yields 1 to 8, each of which has its own case, so for known names the
        // default only shares template 1's result.
        switch (type) {
            case 1:
            default:
                return R.id.native_home_activity_menu_template_1;
            case 2:
                return R.id.native_home_activity_menu_template_2;
            case 3:
                return R.id.native_home_activity_menu_template_3;
            case 4:
                return R.id.native_home_activity_menu_template_4;
            case 5:
                return R.id.native_home_activity_menu_template_5;
            case 6:
                return R.id.native_home_activity_menu_template_6;
            case 7:
                return R.id.native_home_activity_menu_template_7_A;
            case 8:
                return R.id.native_home_activity_menu_template_7_B;
        }
    }

    @Override
    public int getSecondaryTintColorKey(int template) {
        // -1 tells the caller there is no secondary tint key; only templates 7 and 8 have one.
        int colorKey;
        switch (template) {
            case 7:
            case 8:
                colorKey = R.string.key_secondary_tint_color_2;
                break;
            default:
                colorKey = -1;
        }

        return colorKey;
    }

    @Override
    public int getBuyLabelRes(int template) {
        // Templates 7 and 8 use the R.string.empty resource instead of the buy label.
        int stringRes;
        switch (template) {
            case 7:
            case 8:
                stringRes = R.string.empty;
                break;
            default:
                stringRes = R.string.sp_buy;
        }

        return stringRes;
    }

    @Override
    public int bindTitleViews(int template, PPTextView firstView, PPTextView secondView, ItemBinder binder, Context context) {
        // Only templates 3, 7 and 8 recolor the titles; for all others neither view is touched and
        // -1 is returned. When a tint is set, each non-null view gets the resource color and then
        // the theme tint key, so the binder must be non-null for those three templates.
        int colorRes = -1;
        int tintKey = -1;
        switch (template) {
            case 2:
            case 4:
            case 5:
            case 6:
            default:
                break;
            case 3:
            case 7:
            case 8:
                colorRes = R.color.secondary_tint_color_1;
                tintKey = R.string.key_secondary_tint_color_1;
        }

        if (tintKey != -1) {
            if (firstView != null) {
                firstView.setTextColor(ColorUtils.getColor(context, colorRes));
                binder.applyTintKey(tintKey, firstView);
            }

            if (secondView != null) {
                secondView.setTextColor(ColorUtils.getColor(context, colorRes));
                binder.applyTintKey(tintKey, secondView);
            }
        }

        // Returns the color resource that was applied, or -1, so the caller can tell whether the
        // titles were recolored.
        return colorRes;
    }

    @Override
    public String getLibraryIconName(int template) {
        switch (template) {
            case 7:
            case 8:
                return "ui-icon-library";
            case 5:
            case 6:
            default:
                return "";
        }
    }

    @Override
    public boolean isHighlighted(int template) {
        return template == 5;
    }

    @Override
    public int getPublicationItemLayout(int template) {
        // The fall-through grouping matches getPublicationListLayout: 4, 6 and defaults share the
        // plain row, and 7 and 8 share one element layout.
        int layoutRes;
        switch (template) {
            case 3:
                layoutRes = R.layout.publication_list_element_template_3;
                break;
            case 4:
            case 6:
            default:
                layoutRes = R.layout.row_publication;
                break;
            case 5:
                layoutRes = R.layout.publication_list_element_template_5;
                break;
            case 7:
            case 8:
                layoutRes = R.layout.publication_list_element_template_7;
        }

        return layoutRes;
    }

    @Override
    public NewsstandBannersContainer createBannersContainer(Activity activity, int template) {
        switch (template) {
            case 3:
            default:
                return null;
            case 4:
                return (NewsstandBannersContainer) activity.findViewById(R.id.native_home_activity_template_4_banners_container);
            case 5:
                return (NewsstandBannersContainer) activity.findViewById(R.id.native_home_activity_template_5_banners_container);
        }
    }

    @Override
    public boolean isDecorated(int template) {
        return template == 6;
    }

    @Override
    public RecyclerView.LayoutManager createStaggeredLayoutManager(Activity activity, int template, final int itemCount) {
        LinearLayoutManager manager;
        switch (template) {
            case 3:
                // Zero or one item gets a single-span horizontal grid.
                if (itemCount < 2) {
                    manager = new GridLayoutManager(activity, 1);
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                } else if (itemCount == 2) {
                    manager = new GridLayoutManager(activity, 2);
                    manager.setOrientation(RecyclerView.VERTICAL);
                } else if (itemCount == 3) {
                    // Any column resource above 2 gives exactly three columns here, so three items
                    // always fill one row, even when the resource says 4.
                    if (activity.getResources().getInteger(R.integer.publication_list_cols_template_3) > 2) {
                        manager = new GridLayoutManager(activity, 3);
                        manager.setOrientation(RecyclerView.VERTICAL);
                    } else {
                        manager = new GridLayoutManager(activity, 2);
                        manager.setOrientation(RecyclerView.VERTICAL);
                    }
                } else {
                    // From four items on, the column resource decides the grid, and the span
                    // lookups below keep the last row full-width. Each lookup captures itemCount
                    // when it is created, so a manager built for one count sizes the last row
                    // wrongly if the adapter's count later changes; a new manager is needed then.
                    int columns = activity.getResources().getInteger(R.integer.publication_list_cols_template_3);
                    GridLayoutManager gridManager = new GridLayoutManager(activity, columns);
                    gridManager.setOrientation(RecyclerView.VERTICAL);
                    // The items of an incomplete last row share the full width between them
                    if (columns == 2) {
                        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // With an even count every item takes one span. With an odd count
                                // the last item takes both spans; for 5 items, positions 0 to 3
                                // take 1 and position 4 takes 2.
                                return itemCount % 2 == 0 ? 1 : (position == itemCount - 1 ? 2 : 1);
                            }
                        });
                    } else if (columns == 3) {
                        // Six spans let a full row of three use 2 spans each, a lone last item use
                        // all 6, and a last pair use 3 each. For 7 items, 7 % 3 is 1, so positions
                        // 0 to 5 take 2 and position 6 takes 6; for 8 items, positions 6 and 7
                        // take 3.
                        gridManager = new GridLayoutManager(activity, 6);
                        gridManager.setOrientation(RecyclerView.VERTICAL);
                        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (itemCount % 3 != 0) {
                                    if (itemCount % 3 == 1 && position == itemCount - 1) {
                                        return 6;
                                    }

                                    if (itemCount % 3 == 2 && (position == itemCount - 1 || position == itemCount - 2)) {
                                        return 3;
                                    }
                                }

                                return 2;
                            }
                        });
                    } else if (columns == 4) {
                        // Twelve spans divide evenly by 1, 2, 3 and 4, so a last row of one, two
                        // or three items can share the full width. For 7 items, 7 % 4 is 3:
                        // positions 0 to 3 take 3 spans each, and positions 4, 5 and 6 take 4
                        // each.
                        gridManager = new GridLayoutManager(activity, 12);
                        gridManager.setOrientation(RecyclerView.VERTICAL);
                        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (itemCount % 4 != 0) {
                                    if (itemCount % 4 == 1 && position == itemCount - 1) {
                                        return 12;
                                    }

                                    if (itemCount % 4 == 2 && (position == itemCount - 1 || position == itemCount - 2)) {
                                        return 6;
                                    }

                                    if (itemCount % 4 == 3 && (position == itemCount - 1 || position == itemCount - 2 || position == itemCount - 3)) {
                                        return 4;
                                    }
                                }

                                return 3;
                            }
                        });
                    }
                    // For any other column count, such as 1 or 5, the grid keeps its default of
                    // one span per item and no lookup.
                    manager = gridManager;
                }
                break;
            case 4:
            case 6:
            default:
                // Templates 1, 2, 4, 6 and unknown types get a plain vertical list.
                manager = new LinearLayoutManager(activity);
                manager.setOrientation(RecyclerView.VERTICAL);
                break;
            case 5:
                manager = new LinearLayoutManager(activity);
                // Phones always scroll horizontally. On other devices, portrait scrolls
                // horizontally and landscape vertically; any other orientation value leaves the
                // LinearLayoutManager default, which is vertical.
                if (activity.getResources().getBoolean(R.bool.is_phone)) {
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                } else {
                    switch (activity.getResources().getConfiguration().orientation) {
                        case Configuration.ORIENTATION_PORTRAIT:
                            manager.setOrientation(RecyclerView.HORIZONTAL);
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            manager.setOrientation(RecyclerView.VERTICAL);
                    }
                }
                break;
            case 7:
            case 8:
                // Both template 7 variants take their column count from the publication selection
                // grid resource, with no span lookup.
                int columns = activity.getResources().getInteger(R.integer.pub_sel_grid_col);
                manager = new GridLayoutManager(activity, columns);
                manager.setOrientation(RecyclerView.VERTICAL);
        }

        return manager;
    }

    @Override
    public int getSecondaryTintColor(int template) {
        int colorRes;
        switch (template) {
            case 7:
            case 8:
                colorRes = R.color.secondary_tint_color_2;
                break;
            default:
                colorRes = -1;
        }

        return colorRes;
    }

    @Override
    public void bindBanner(int template, Context context, ItemBinder binder, SPViewHolder holder, int position) {
        // AccentThemeColors can be stored in a ThemeItemStrategy variable, so it is a
        // ThemeItemStrategy subtype used only for templates 7 and 8. A new strategy and view
        // binder are built for every bound position.
        ThemeItemStrategy strategy;
        switch (template) {
            case 7:
            case 8:
                strategy = new AccentThemeColors();
                break;
            default:
                strategy = new ThemeItemStrategy();
        }

        ViewBinder viewBinder = new ViewBinder(strategy, binder, holder);
        viewBinder.bind(position);
    }

    @Override
    public int getMenuItemId(int template) {
        // Inverse of the mapping in onTemplateMenuItemSelected: type 7 gives the 7_A item and type
        // 8 the 7_B item.
        int menuItemId;
        switch (template) {
            case 1:
            default:
                // Unknown templates map to the template 1 menu id.
                menuItemId = R.id.native_home_activity_menu_template_1;
                break;
            case 2:
                menuItemId = R.id.native_home_activity_menu_template_2;
                break;
            case 3:
                menuItemId = R.id.native_home_activity_menu_template_3;
                break;
            case 4:
                menuItemId = R.id.native_home_activity_menu_template_4;
                break;
            case 5:
                menuItemId = R.id.native_home_activity_menu_template_5;
                break;
            case 6:
                menuItemId = R.id.native_home_activity_menu_template_6;
                break;
            case 7:
                menuItemId = R.id.native_home_activity_menu_template_7_A;
                break;
            case 8:
                menuItemId = R.id.native_home_activity_menu_template_7_B;
        }

        return menuItemId;
    }

    @Override
    public boolean isSelectable(int template) {
        // Selectable templates are the ones whose selection mode below is 1.
        return template == 7 || template == 8;
    }

    @Override
    public int getSelectionMode(Context context, int template) {
        // Templates 7 and 8 return 1 and every other template returns 0.
        int selectionMode;
        switch (template) {
            case 7:
            case 8:
                selectionMode = 1;
                break;
            default:
                selectionMode = 0;
        }

        return selectionMode;
    }

    @Override
    public int getAccentBackgroundColorKey(int template) {
        // Only templates 7 and 8 have an accent background key; -1 means none.
        int colorKey;
        switch (template) {
            case 7:
            case 8:
                colorKey = R.string.key_accent_background_color_1;
                break;
            default:
                colorKey = -1;
        }

        return colorKey;
    }

    @Override
    public boolean isCompact(int template) {
        // Every template except 6 is compact.
        return template != 6;
    }

    @Override
    public IssueWidget createIssueDecorator(int template, FragmentActivity activity, IssueModel model, IssueTarget target, SectionClickListener listener) {
        // A new widget is created on each call. Templates 7 and 8 share one widget class, and
        // unknown types get DefaultIssueModule.
        switch (template) {
            case 1:
                return new Template1IssueWidget(activity, model, target, listener);
            case 2:
                return new Template2IssueWidget(activity, model, target, listener);
            case 3:
                return new Template3IssueWidget(activity, model, target, listener);
            case 4:
                return new Template4IssueWidget(activity, model, target, listener);
            case 5:
                return new Template5IssueWidget(activity, model, target, listener);
            case 6:
                return new Template6IssueWidget(activity, model, target, listener);
            case 7:
            case 8:
                return new Template7IssueWidget(activity, model, target, listener);
            default:
                return new DefaultIssueModule(activity, model, target, listener);
        }
    }

    @Override
    public boolean isRounded(int template) {
        // Template 5 is the only template drawn without rounding.
        return template != 5;
    }

    @Override
    public boolean isAnimated(int template) {
        // Templates 4, 5 and 6 are not animated; 1, 2, 3, 7, 8 and unknown types are.
        return template != 4 && template != 5 && template != 6;
    }

    @Override
    public int getSlidingTabLayout(int template) {
        // Only templates 3, 7 and 8 have a sliding tab layout; -1 for the rest, including 1 and 2
        // through the default.
        int layoutRes;
        switch (template) {
            case 3:
                layoutRes = R.layout.sliding_tab_view_template_home_3;
                break;
            case 4:
            case 5:
            case 6:
            default:
                layoutRes = -1;
                break;
            case 7:
            case 8:
                layoutRes = R.layout.sliding_tab_view_template_home_7;
        }

        return layoutRes;
    }

    @Override
    public int getTemplateAccentBackgroundColor(int template) {
        // Templates 3, 7 and 8 share accent background 1, and everything else gets -1.
        int colorRes;
        switch (template) {
            case 3:
            case 7:
            case 8:
                colorRes = R.color.accent_background_color_1;
                break;
            case 4:
            case 5:
            case 6:
            default:
                colorRes = -1;
        }

        return colorRes;
    }

    @Override
    public int getDefaultType() {
        // Type 1 is the default type, the same template most switch defaults in this class fall
        // back to.
        return 1;
    }

    @Override
    public boolean isTextVisible(int template) {
        // Text is visible only for templates 1, 2 and 5.
        return template == 1 || template == 2 || template == 5;
    }

    @Override
    public void bindCard(int template, Context context, ItemBinder binder, SPViewHolder holder, int position) {
        // Unknown types share template 1's strategy, and the two template 7 variants share one
        // strategy; the chosen strategy then drives a fresh ViewBinder for this position.
        ItemStrategy strategy;
        switch (template) {
            case 1:
            default:
                strategy = new Template1ItemStrategy();
                break;
            case 2:
                strategy = new Template2ItemStrategy();
                break;
            case 3:
                strategy = new Template3ItemStrategy();
                break;
            case 4:
                strategy = new Template4ItemStrategy();
                break;
            case 5:
                strategy = new Template5ItemStrategy();
                break;
            case 6:
                strategy = new Template6ItemStrategy();
                break;
            case 7:
            case 8:
                strategy = new Template7ItemStrategy();
        }

        ViewBinder viewBinder = new ViewBinder(strategy, binder, holder);
        viewBinder.bind(position);
    }

    @Override
    public Rect getPublicationSelectionBounds(Activity activity, int template) {
        // Templates 3, 7 and 8 anchor the publication selection to a slot one menu item wide at
        // the right end of the toolbar. For example, toolbar bounds ending at x = 1080 with a menu
        // item width of 168 px give left = 912. Other templates use the whole selection button,
        // and the view must exist in the current layout for RectHelper to measure it.
        switch (template) {
            case 3:
                Rect toolbarBounds = RectHelper.getViewBounds(activity.findViewById(R.id.native_home_activity_toolbar_newsstand_level));
                // getDimension returns pixels as a float, and the cast drops the fraction before
                // the subtraction.
                toolbarBounds.left = toolbarBounds.right - (int) activity.getResources().getDimension(R.dimen.menu_item_width);
                return toolbarBounds;
            case 4:
            case 5:
            case 6:
            default:
                return RectHelper.getViewBounds(activity.findViewById(R.id.fragment_tabbed_container_publication_selection_button));
            case 7:
            case 8:
                Rect levelBounds = RectHelper.getViewBounds(activity.findViewById(R.id.native_home_activity_toolbar_newsstand_level));
                levelBounds.left = levelBounds.right - (int) activity.getResources().getDimension(R.dimen.menu_item_width);
                return levelBounds;
        }
    }

    @Override
    public String getDisplayName(String name) {
        // An unknown name throws NullPointerException.
        int type = this.templateIds.get(name);
        // Display names follow the types, so the two template 7 variants show as "Template 7 A"
        // and "Template 7 B", matching their menu items.
        switch (type) {
            case 1:
            default:
                return "Template 1";
            case 2:
                return "Template 2";
            case 3:
                return "Template 3";
            case 4:
                return "Template 4";
            case 5:
                return "Template 5";
            case 6:
                return "Template 6";
            case 7:
                return "Template 7 A";
            case 8:
                return "Template 7 B";
        }
    }

    @Override
    public boolean isPinned(int template) {
        // Pinned is false only for templates 4, 6 and unknown types.
        return template == 1 || template == 2 || template == 3 || template == 5 || template == 7 || template == 8;
    }

    @Override
    public boolean isOpaque(int template) {
        // Templates 4 and 5 are not opaque; every other template is.
        return template != 4 && template != 5;
    }

    @Override
    public void bindView(int template, ItemBinder binder, View view, Context context) {
        // Templates 6 and 7 keep their current background; template 8 still gets the page background here.
        if (template != 6 && template != 7) {
            // The color resource returned by applyPageBackground is dropped here; only its effect
            // on the view matters.
            this.applyPageBackground(template, binder, view, context);
        }
    }

    @Override
    public int getSearchIconRes(int template) {
        // Template 6 uses the toolbar search drawable, and all others the generic search icon.
        int drawableRes;
        switch (template) {
            case 6:
                drawableRes = R.drawable.toolbar_search;
                break;
            default:
                drawableRes = R.drawable.ic_search;
        }

        return drawableRes;
    }

    @Override
    public boolean isMultiline(int template) {
        // Template 3 alone allows multiline text.
        return template == 3;
    }

    @Override
    public int computeSize(Activity activity, int template, int rowCount) {
        // -1 means the template does not ask for a fixed size. For the other templates, a row
        // height of 72 px and a rowCount of 3 give 216.
        int size;
        switch (template) {
            case 3:
            case 5:
            case 7:
            case 8:
                size = -1;
                break;
            case 4:
            case 6:
            default:
                // The dimension is already in pixels; it is multiplied by rowCount and truncated to
                // int.
                size = (int) (activity.getResources().getDimension(R.dimen.row_publication_height) * rowCount);
        }

        return size;
    }

    @Override
    public int getIssueItemLayout(int template) {
        int layoutRes;
        switch (template) {
            case 1:
                layoutRes = R.layout.issue_list_element_template_1;
                break;
            case 2:
                layoutRes = R.layout.issue_list_element_template_2;
                break;
            case 3:
                layoutRes = R.layout.issue_list_element_template_3;
                break;
            case 4:
                layoutRes = R.layout.issue_list_element_template_4;
                break;
            case 5:
                layoutRes = R.layout.issue_list_element_template_5;
                break;
            case 6:
                layoutRes = R.layout.issue_list_element_template_6;
                break;
            case 7:
                layoutRes = R.layout.issue_list_element_template_7_a;
                break;
            case 8:
                layoutRes = R.layout.issue_list_element_template_7_b;
                break;
            default:
                layoutRes = R.layout.issue_list_element_template_1;
        }

        return layoutRes;
    }

    @Override
    public boolean isShadowed(int template) {
        // Shadowed templates are 3, 5, 7 and 8, which are the templates that report loading or are
        // collapsed.
        return template == 3 || template == 5 || template == 7 || template == 8;
    }

    @Override
    public boolean hasBadge(int template) {
        // Only the two template 7 variants show a badge.
        return template == 7 || template == 8;
    }

    @Override
    public void bindText(int template, ItemBinder binder, PPTextView textView) {
        // Every template gets a tint key, so the binder is always used and must be non-null.
        int tintKey;
        switch (template) {
            case 3:
            case 7:
            case 8:
                tintKey = R.string.key_secondary_tint_color_1;
                break;
            default:
                tintKey = R.string.key_primary_tint_color_1;
        }

        binder.applyTintKey(tintKey, textView);
    }

    @Override
    public int getTypeFromName(String name, int fallback) {
        // Checks the key first so an unknown name returns the fallback instead of throwing.
        return this.templateIds.containsKey(name) ? this.templateIds.get(name) : fallback;
    }

    @Override
    public int getDetailContainerId(int template) {
        // Templates 4 and 5 return -1 because they have no detail container. Template 6 and
        // unknown types fall into the default and reuse template 1's container id.
        int containerId;
        switch (template) {
            case 2:
                containerId = R.id.native_home_activity_template_2_detail_container;
                break;
            case 3:
                containerId = R.id.native_home_activity_template_3_detail_container;
                break;
            case 4:
            case 5:
                containerId = -1;
                break;
            case 7:
                containerId = R.id.native_home_activity_template_7_A_detail_container;
                break;
            case 8:
                containerId = R.id.native_home_activity_template_7_B_detail_container;
                break;
            default:
                containerId = R.id.native_home_activity_template_1_detail_container;
        }

        return containerId;
    }

    @Override
    public void styleTabs(int template, ItemBinder binder, View view, Context context) {
        // Templates 7 and 8 style tabs with SecondaryThemeColors and all others with the base
        // TabStyle; a new style and styler are created per call.
        TabStyle style;
        switch (template) {
            case 7:
            case 8:
                style = new SecondaryThemeColors();
                break;
            default:
                style = new TabStyle();
        }

        TabStyler styler = new TabStyler(style);
        styler.apply(context, view, binder);
    }

    @Override
    public boolean isBordered(int template) {
        // Only templates 4 and 5 are bordered, which are also the two templates that are not
        // opaque.
        return template == 4 || template == 5;
    }

    @Override
    public Rect getTabPadding(Context context, int template) {
        // Template 4 reads a separate dimension for each side. Every other template reads one
        // dimension and uses it on all four sides. getDimensionPixelSize returns whole pixels, so
        // the Rect holds ints ready for setPadding.
        Resources resources = context.getResources();
        int left;
        int top;
        int right;
        int bottom;
        switch (template) {
            case 4:
                left = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_left);
                top = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_top);
                right = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_rigth);
                bottom = resources.getDimensionPixelSize(R.dimen.tab_padding_template_4_bottom);
                break;
            default:
                left = resources.getDimensionPixelSize(R.dimen.tab_padding_template_def);
                top = left;
                right = left;
                bottom = left;
        }

        return new Rect(left, top, right, bottom);
    }

    @Override
    public int getIconResForName(String name) {
        // Unboxing throws NullPointerException for a name not in the map. "home7" and
        // "home7_phone" both give list7_a, "home7_grid" gives list2, and every other known name
        // gets null_icon.
        int type = this.templateIds.get(name);
        switch (type) {
            case 7:
                return R.drawable.list7_a;
            case 8:
                return R.drawable.list2;
            default:
                return R.drawable.null_icon;
        }
    }

    @Override
    public void applySelectedHighlight(Context context, final View view, int template, ItemBinder binder) {
        // Templates 1, 6 and unknown types use the accent background, and 2 and 5 use primary
        // background 2.
        int colorKey;
        int colorRes;
        switch (template) {
            case 2:
                colorRes = R.color.primary_background_color_2;
                colorKey = R.string.key_primary_background_color_2;
                break;
            case 3:
            case 4:
                colorKey = -1;
                colorRes = -1;
                break;
            case 5:
                colorRes = R.color.primary_background_color_2;
                colorKey = R.string.key_primary_background_color_2;
                break;
            case 7:
            case 8:
                colorKey = -1;
                colorRes = -1;
                break;
            default:
                colorRes = R.color.accent_background_color_1;
                colorKey = R.string.key_accent_background_color_1;
        }

        // colorRes is -1 for templates 3, 4, 7 and 8; their highlight keeps the drawable's own
        // color.
        final int color = colorRes != -1 ? ColorUtils.getColor(context, colorRes) : 0;
        // SRC_IN keeps the drawable's shape and alpha but replaces its color with the filter
        // color.
        final Drawable highlight = ColorUtils.getDrawable(context, R.drawable.issue_list_selected_item_highlight);
        if (highlight != null && colorRes != -1) {
            highlight.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        ColorUtils.setBackground(view, highlight);
        // A listener is registered only when a binder exists and the template has a theme key, so
        // templates 3, 4, 7 and 8 keep the drawable's own color.
        if (binder != null && colorKey != -1) {
            // Re-tints the highlight whenever the themed color changes
            binder.setColorListener(colorKey, new ColorChangeCallback(view) {
                @Override
                public void onValue(Object value) {
                    if (highlight != null) {
                        // The themed value is turned into a string and passed to
                        // PPUtilities.getColorOrDefault with Color.BLACK as the default.
                        int newColor = PPUtilities.getColorOrDefault(value.toString(), Color.BLACK);
                        highlight.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
                        ColorUtils.setBackground(view, highlight);
                    }

                }
            });
        }

    }

    @Override
    public boolean isSquare(int template) {
        // Square templates are 3, 7 and 8, the same set that is collapsed and has no divider.
        return template == 3 || template == 7 || template == 8;
    }

    @Override
    public int getBookmarkItemLayout(int template) {
        // Every template uses the same bookmark element layout.
        return R.layout.issue_list_element_bookmark;
    }

    @Override
    public int getTemplateViewId(int template) {
        // These view ids are the same ones passed to listeners by onTemplateMenuItemSelected, so a
        // type and its root view id stay paired.
        int viewId;
        switch (template) {
            case 2:
                viewId = R.id.native_home_activity_template_2;
                break;
            case 3:
                viewId = R.id.native_home_activity_template_3;
                break;
            case 4:
                viewId = R.id.native_home_activity_template_4;
                break;
            case 5:
                viewId = R.id.native_home_activity_template_5;
                break;
            case 6:
                viewId = R.id.native_home_activity_template_6;
                break;
            case 7:
                viewId = R.id.native_home_activity_template_7_A;
                break;
            case 8:
                viewId = R.id.native_home_activity_template_7_B;
                break;
            default:
                viewId = R.id.native_home_activity_template_1;
        }

        return viewId;
    }

    @Override
    public boolean hasSearch(int template) {
        // Search is offered for every template.
        return true;
    }

    @Override
    public boolean hasHeaderFeed(int template) {
        // Header feeds are off for templates 3, 6, 7 and 8.
        return template != 3 && template != 6 && template != 7 && template != 8;
    }

    @Override
    public boolean isEditable(int template) {
        // Editable only for template 3 and type 8; type 7 is not editable.
        return template == 3 || template == 8;
    }

    @Override
    public boolean keepsMenuDuringSelection(int template) {
        // True for templates 7, 8 and any unknown type; false for 1 to 6.
        boolean selected;
        switch (template) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                selected = false;
                break;
            default:
                selected = true;
        }

        return selected;
    }

    @Override
    public int getTabbedContainerId(int template) {
        // Each known type has its own tabbed container id, and unknown types fall back to template
        // 1's.
        int containerId;
        switch (template) {
            case 2:
                containerId = R.id.native_home_activity_template_2_tabbed_container;
                break;
            case 3:
                containerId = R.id.native_home_activity_template_3_tabbed_container;
                break;
            case 4:
                containerId = R.id.native_home_activity_template_4_tabbed_container;
                break;
            case 5:
                containerId = R.id.native_home_activity_template_5_tabbed_container;
                break;
            case 6:
                containerId = R.id.native_home_activity_template_6_tabbed_container;
                break;
            case 7:
                containerId = R.id.native_home_activity_template_7_A_tabbed_container;
                break;
            case 8:
                containerId = R.id.native_home_activity_template_7_B_tabbed_container;
                break;
            default:
                containerId = R.id.native_home_activity_template_1_tabbed_container;
        }

        return containerId;
    }

    @Override
    public String getBookmarksIconName(int template) {
        // Same pattern as the other icon name methods: only 7 and 8 name an icon.
        switch (template) {
            case 7:
            case 8:
                return "ui-icon-bookmarks";
            case 5:
            case 6:
            default:
                return "";
        }
    }

    @Override
    public void bindHeader(ItemBinder binder, View view, Context context) {
        HeaderStyle style = new HeaderStyle();
        HeaderStyler styler = new HeaderStyler(style);
        styler.apply(context, view, binder);
    }

    @Override
    public int getAccentBackgroundColor(int template) {
        // Every template gets accent background 1, unlike getTemplateAccentBackgroundColor, which
        // gives it only to 3, 7 and 8.
        return R.color.accent_background_color_1;
    }

    @Override
    public int getTabbedContainerLayout(int template) {
        // Template 6 uses a web home layout rather than a tabbed container layout like the others.
        int layoutRes;
        switch (template) {
            case 2:
                layoutRes = R.layout.fragment_tabbed_container_template_2;
                break;
            case 3:
                layoutRes = R.layout.fragment_tabbed_container_template_3;
                break;
            case 4:
                layoutRes = R.layout.fragment_tabbed_container_template_4;
                break;
            case 5:
                layoutRes = R.layout.fragment_tabbed_container_template_5;
                break;
            case 6:
                layoutRes = R.layout.fragment_tabbed_web_home_template_6;
                break;
            case 7:
                layoutRes = R.layout.fragment_tabbed_container_template_7_a;
                break;
            case 8:
                layoutRes = R.layout.fragment_tabbed_container_template_7_b;
                break;
            default:
                layoutRes = R.layout.fragment_tabbed_container_template_1;
        }

        return layoutRes;
    }

    @Override
    public boolean isVisibleFor(int template, FragmentActivity activity) {
        // Templates 3, 7 and 8 are always visible, 5 never is, and 1, 2, 4, 6 and unknown types
        // are visible only on phones.
        boolean visible;
        switch (template) {
            case 3:
            case 7:
            case 8:
                visible = true;
                break;
            case 4:
            case 6:
            default:
                visible = activity.getResources().getBoolean(R.bool.is_phone);
                break;
            case 5:
                visible = false;
        }

        return visible;
    }

    @Override
    public boolean isEnabledFor(Context context, int template) {
        // Type 7 is enabled only where is_phone is false. Type 8 is not listed, so it falls into
        // the default and is disabled.
        boolean enabled;
        switch (template) {
            case 1:
            case 2:
            case 5:
                enabled = true;
                break;
            case 3:
            case 4:
            case 6:
            default:
                enabled = false;
                break;
            case 7:
                enabled = !context.getResources().getBoolean(R.bool.is_phone);
        }

        return enabled;
    }

    @Override
    public void styleText(int template, TextView textView) {
        // Every template except 4 makes the text bold while keeping the current typeface family.
        switch (template) {
            case 4:
                break;
            default:
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }

    }

    @Override
    public int applyPageBackground(int template, ItemBinder binder, View view, Context context) {
        // On phones, templates 1 and 2 get a transparent background and no theme key, so no themed
        // color can replace it. For example, template 2 on a tablet gets primary background 1 plus
        // its key. Unlike applyBackgroundColor, a null binder is tolerated here and only the
        // resource color is applied.
        boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);
        int colorRes;
        int colorKey;
        switch (template) {
            case 1:
            case 2:
                if (isPhone) {
                    colorRes = R.color.transparent;
                } else {
                    colorRes = R.color.primary_background_color_1;
                }

                if (isPhone) {
                    colorKey = -1;
                } else {
                    colorKey = R.string.key_primary_background_color_1;
                }
                break;
            case 3:
                colorRes = R.color.secondary_background_color_1;
                colorKey = R.string.key_secondary_background_color_1;
                break;
            case 4:
                colorRes = R.color.primary_background_color_1;
                colorKey = R.string.key_primary_background_color_1;
                break;
            case 7:
            case 8:
                colorRes = R.color.secondary_background_color_1;
                colorKey = R.string.key_secondary_background_color_1;
                break;
            // Templates 5, 6 and unknown types share primary background 3 and its key.
            default:
                colorRes = R.color.primary_background_color_3;
                colorKey = R.string.key_primary_background_color_3;
        }

        view.setBackgroundColor(ColorUtils.getColor(context, colorRes));
        if (colorKey != -1 && binder != null) {
            binder.applyColorKey(colorKey, view);
        }

        return colorRes;
    }

    @Override
    public IssueWidget createIssueView(int template, FragmentActivity activity, IssueModel model, IssueTarget target, int position, SectionClickListener listener) {
        IssueWidget widget;
        switch (template) {
            case 4:
                widget = new CoverIssueWidget(activity, model, target, position, listener);
                break;
            default:
                widget = new DefaultIssueWidget(activity, model, target, position, listener);
        }

        return widget;
    }

    @Override
    public int getIssueDetailsLayout(int template) {
        // Only templates 1, 2, 3 and type 7 have a details layout; 4, 5, 6, type 8 and unknown
        // types get empty_layout.
        int layoutRes;
        switch (template) {
            case 1:
                layoutRes = R.layout.fragment_issue_details_template_1;
                break;
            case 2:
                layoutRes = R.layout.fragment_issue_details_template_2;
                break;
            case 3:
                layoutRes = R.layout.fragment_issue_details_template_3;
                break;
            case 4:
            case 5:
            case 6:
            default:
                layoutRes = R.layout.empty_layout;
                break;
            case 7:
                layoutRes = R.layout.fragment_issue_details_template_7_a;
        }

        return layoutRes;
    }

    @Override
    public int getBackgroundColorKey(int template, Context context) {
        int colorKey;
        switch (template) {
            case 3:
                colorKey = R.string.key_secondary_background_color_1;
                break;
            case 5:
                colorKey = R.string.key_primary_background_color_3;
                break;
            case 7:
            case 8:
                colorKey = R.string.key_secondary_background_color_2;
                break;
            default:
                colorKey = R.string.key_primary_background_color_1;
        }

        return colorKey;
    }
}
