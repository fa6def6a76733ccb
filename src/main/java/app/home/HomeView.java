/*
 * A View subclass that only forwards its XML-inflation constructor to View.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HomeView extends View {

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
