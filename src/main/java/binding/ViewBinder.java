/*
 * Colours one view holder's item. The strategy picks a colour resource for the position, and that
 * colour becomes the background. The matching theme key, if there is one, is then applied through
 * the item binder.
 */
package binding;

import android.view.View;

import app.config3.ItemBinder;
import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.reader.util.ColorUtils;

/** Colours a holder's item view as its strategy says, then applies the matching theme key. */
public class ViewBinder {
    private final ItemStrategy strategy;
    private final ItemBinder binder;
    private final SPViewHolder holder;

    public ViewBinder(ItemStrategy strategy, ItemBinder binder, SPViewHolder holder) {
        this.strategy = strategy;
        this.binder = binder;
        this.holder = holder;
    }

    public void bind(int position) {
        View view = holder.itemView;
        int colorRes = strategy.getTintForIndex(position);
        view.setBackgroundColor(ColorUtils.getColor(view.getContext(), colorRes));
        int key = ItemStrategy.keyFor(colorRes);
        // A colour with no theme key, where keyFor gives -1, keeps its resource colour.
        if (key != -1) {
            binder.applyColorKey(key, view);
        }
    }
}
