/*
 * Linear layout that measures with its width spec in place of the height spec, so it lays itself
 * out as a square of the width offered.
 */
package com.minebex.collageedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class grid_item extends LinearLayout {
    public grid_item(Context context) {
        super(context);
    }

    public grid_item(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public grid_item(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An exact 200 px width spec makes the height 200 too, whatever height the parent asked
        // for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
