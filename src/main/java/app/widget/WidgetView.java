/*
 * A plain View subclass whose constructor only passes the context and attributes to View.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WidgetView extends View {

    public WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
