/*
 * Declares the contract that callers query with an int type to lay out and style issue,
 * publication, tab and banner screens. It covers boolean styling flags, layout and resource ids,
 * colors and color keys, and sizes. It also covers factories for issue widgets, newsstand bars,
 * banner containers and RecyclerView layout managers, and binders that style views, view holders
 * and text views through an ItemBinder. Names are turned into types through getTypeFromName, and
 * template menu selections reach SizeListener callbacks through onTemplateMenuItemSelected.
 */
package app.presentation2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.TabbedFragment;
import app.config3.ItemBinder;
import app.presentation.SectionClickListener;
import navigation.IssueTarget;
import widget.IssueWidget;

import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners.NewsstandBannersContainer;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import java.util.ArrayList;

public interface IssueLayoutHelper {
    /**
     * Most queries take only the type. Those that also need a Context or an activity take it as an
     * extra parameter, and its position varies: getBackgroundColorKey puts the type first, while
     * getTabPadding puts it second.
     */
    boolean isDecorated(int type);

    boolean hasHeaderFeed(int type);

    boolean isSquare(int type);

    boolean isAnimated(int type);

    boolean isOpaque(int type);

    boolean isShadowed(int type);

    boolean isRounded(int type);

    boolean isPinned(int type);

    int getIssueDetailsLayout(int type);

    boolean isEnabled(int type);

    boolean isSelectable(int type);

    boolean isVisibleFor(int type, FragmentActivity activity);

    /**
     * Unlike createIssueView, this factory takes no list position.
     */
    IssueWidget createIssueDecorator(int type, FragmentActivity activity, IssueModel issue, IssueTarget target, SectionClickListener listener);

    boolean isHighlighted(int type);

    boolean isClickable(int type);

    boolean isEditable(int type);

    int getBookmarkItemLayout(int type);

    int getPublicationItemLayout(int type);

    NewsstandBottomBar createBottomBar(Activity activity, int type);

    NewsstandBannersContainer createBannersContainer(Activity activity, int type);

    Rect getTabPadding(Context context, int type);

    Rect getPublicationSelectionBounds(Activity activity, int type);

    String getLibraryIconName(int type);

    boolean hasBadge(int type);

    boolean isBordered(int type);

    boolean hasDivider(int type);

    int getSecondaryTintColorKey(int type);

    int getSearchIconRes(int type);

    int getBuyLabelRes(int type);

    float getTabTextSize(Context context, int type);

    int getDetailContainerId(int type);

    boolean isVisibleInList(int type);

    int getSlidingTabLayout(int type);

    int getTabbedContainerId(int type);

    int getBackgroundColorKey(int type, Context context);

    int getAccentBackgroundColor(int type);

    /**
     * The boolean comes before the type here, unlike in the other type-keyed methods.
     */
    int getSpanCount(boolean flag, int type);

    int getColorKey(int type);

    int getPublicationListLayout(int type);

    boolean hasSearch(int type);

    int getSecondaryTintColor(int type);

    String getBookmarksIconName(int type);

    void bindBanner(int type, Context context, ItemBinder binder, SPViewHolder holder, int position);

    boolean hasHeader(int type);

    boolean isTextVisible(int type);

    boolean isAvailableFor(int type, Context context);

    void bindView(int type, ItemBinder binder, View view, Context context);

    int getAccentBackgroundColorKey(int type);

    int getTemplateViewId(int type);

    int getTemplateAccentBackgroundColor(int type);

    void applySelectedHighlight(Context context, View view, int type, ItemBinder binder);

    /**
     * Takes no type argument, unlike bindBanner and bindCard, which share its other parameters.
     */
    void bindViewHolder(Context context, ItemBinder binder, SPViewHolder holder, int position);

    void bindCard(int type, Context context, ItemBinder binder, SPViewHolder holder, int position);

    void bindPublicationRow(Context context, int type, boolean selected, View view, ItemBinder binder);

    /**
     * Like bindViewHolder, this binder takes no type argument.
     */
    void bindHeader(ItemBinder binder, View view, Context context);

    void styleTabs(int type, ItemBinder binder, View view, Context context);

    void bindText(int type, ItemBinder binder, PPTextView textView);

    void styleText(int type, TextView textView);

    /**
     * Keyed by a name string rather than by a type.
     */
    int getIconResForName(String name);

    /**
     * Maps a type name to the menu item id of its type.
     */
    int getMenuItemIdForName(String name);

    String getNewsstandIconName(int type);

    /**
     * Returns defaultValue when the name gives no type.
     */
    int getTypeFromName(String name, int defaultValue);

    String getDisplayName(String name);

    /**
     * Overload of getTypeFromName without a fallback value.
     */
    int getTypeFromName(String name);

    int getIssueItemLayout(int type);

    boolean isFullWidth(int type);

    boolean isCollapsed(int type);

    boolean isLoading(int type);

    boolean isMultiline(int type);

    boolean isCompact(int type);

    /**
     * The only query that also takes a TabbedFragment.
     */
    boolean shouldShowBanner(Context context, int type, TabbedFragment fragment);

    boolean isEnabledFor(Context context, int type);

    int getMenuItemId(int type);

    int getAccentTintColor(int type);

    int getIssueListLayout(int type);

    /**
     * Tells the listeners the type that a template menu item selects; false for any other item.
     */
    boolean onTemplateMenuItemSelected(int menuItemId, ArrayList listeners);

    int getTabbedContainerLayout(int type);

    boolean isSticky(int type);

    boolean isExpandable(int type);

    boolean keepsMenuDuringSelection(int type);

    int bindTitleViews(int type, PPTextView titleView, PPTextView subtitleView, ItemBinder binder, Context context);

    int getSelectionMode(Context context, int type);

    int getDefaultType();

    int applyPageBackground(int type, ItemBinder binder, View view, Context context);

    /**
     * The result depends on an item count as well as on the type.
     */
    int computeSize(Activity activity, int type, int count);

    int applyBackgroundColor(int type, ItemBinder binder, Context context, View view);

    RecyclerView.LayoutManager createGridLayoutManager(int type, Activity activity);

    RecyclerView.LayoutManager createLayoutManager(int type, Activity activity);

    /**
     * Unlike the grid and plain factories, this one takes an item count and puts the activity
     * before the type.
     */
    RecyclerView.LayoutManager createStaggeredLayoutManager(Activity activity, int type, int count);

    IssueWidget createIssueView(int type, FragmentActivity activity, IssueModel issue, IssueTarget target, int position, SectionClickListener listener);

    /**
     * Receives the type that a template menu item selects, and that template's view id.
     */
    interface SizeListener {
        void onTemplateSelected(int template, int templateViewId);
    }
}
