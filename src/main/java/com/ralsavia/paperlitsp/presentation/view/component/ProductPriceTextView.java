/*
 * A TextView with only the layout inflation constructor, adding no behaviour beyond the platform
 * widget.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProductPriceTextView extends TextView {

    public ProductPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
