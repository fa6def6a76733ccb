package app.presentation2;

import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;

import app.config3.ItemBinder;

// Assigns the injected item binder to the selection bar.
public abstract class SelectionBarBinder {
    public static void bindSelectionBar(NativeHomeSelectionBar bar, ItemBinder binder) {
        // Writes the field directly; the bar's item binder comes from here.
        bar.itemBinder = binder;
    }
}
