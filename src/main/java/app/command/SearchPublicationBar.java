/*
 * A View with only the two-argument constructor that XML inflation calls; it adds no drawing or
 * behaviour of its own.
 */
package app.command;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SearchPublicationBar extends View {

    public SearchPublicationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
