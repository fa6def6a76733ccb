package layouts;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list. */
public class DefaultListLayout extends ListLayout {
    private final Context context;

    public DefaultListLayout(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // Made in init, not the constructor; getLayoutManager returns null until then.
        layoutManager = new LinearLayoutManager(context);
    }
}
