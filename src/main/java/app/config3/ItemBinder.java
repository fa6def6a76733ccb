package app.config3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ColorChangeCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote theme: applies the value of a theme key (a key_* string naming a value of the "ui" section)
 * to a view, and again to every bound view and observer when the configuration changes.
 */
public class ItemBinder {
    private final AppConfiguration configuration;
    /**
     * Copy-on-write, so refresh and unbind loop over a snapshot. A callback may bind, and unbind
     * may remove, in the middle of a loop without errors.
     */
    private final List<Pair<Integer, ColorChangeCallback>> bindings = new CopyOnWriteArrayList<>();

    public ItemBinder(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    public void applyColorKey(int key, View view) {
        setColorListener(key, new ColorBinding(view) {
            void apply(int color) { view.setBackgroundColor(color); }
        });
    }

    public void applyTintKey(int key, TextView text) {
        setColorListener(key, new ColorBinding(text) {
            void apply(int color) { text.setTextColor(color); }
        });
    }

    public void bindImageTint(int key, ImageView image) {
        setColorListener(key, new ColorBinding(image) {
            void apply(int color) { image.setColorFilter(color, PorterDuff.Mode.SRC_IN); }
        });
    }

    /** The callback is told the key's value now, when it has one, and each time the configuration changes. */
    public void setColorListener(int key, ColorChangeCallback callback) {
        // The binding is kept even while the key has no value, so a later refresh still reaches
        // it. Each binding keeps its view reachable until unbind drops it.
        bindings.add(Pair.create(key, callback));
        tell(key, callback);
    }

    /** Drops the bindings of the view and of the views inside it. */
    public void unbind(View view) {
        // A binding whose callback holds no view never matches, so observers added without a view
        // stay for as long as the binder lives.
        for (Pair<Integer, ColorChangeCallback> binding : bindings)
            if (isWithin(binding.second.view, view))
                bindings.remove(binding);
    }

    /** Applies the current values to everything bound, after the configuration changed. */
    public void refresh() {
        // Bindings added by a callback during this loop are not in the snapshot. setColorListener
        // tells them itself.
        for (Pair<Integer, ColorChangeCallback> binding : bindings)
            tell(binding.first, binding.second);
    }

    public void observe(int key, ColorChangeCallback callback) { setColorListener(key, callback); }

    public void bindBackground(int key, View view) { applyColorKey(key, view); }

    public void bindTextColor(int key, TextView view) { applyTintKey(key, view); }

    public void remove(View view) { unbind(view); }

    private void tell(int key, ColorChangeCallback callback) {
        String value = configuration.getThemeValue(key);
        // A key without a value leaves the bound view as it was; nothing is reset.
        if (value != null)
            callback.onValue(value);
    }

    private static boolean isWithin(View view, View root) {
        // True when root is the view itself or one of its parents. The walk stops at a parent that
        // is not a View, and the result is then false.
        while (view != null && view != root)
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view != null;
    }

    /** Applies a colour value; a value that is no colour changes nothing. */
    private abstract static class ColorBinding extends ColorChangeCallback {
        ColorBinding(View view) {
            super(view);
        }

        @Override
        public void onValue(Object value) {
            try {
                // The value goes through toString, so any value whose text is a colour such as
                // "#FF0000" applies. Any other text is dropped.
                apply(Color.parseColor(value.toString()));
            } catch (IllegalArgumentException ignored) {
            }
        }

        abstract void apply(int color);
    }
}
