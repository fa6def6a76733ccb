/*
 * An abstract ViewPager PagerAdapter with no members; subclasses supply the paging methods.
 */
package app.archive;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ArchivePagerAdapter extends PagerAdapter {
}
