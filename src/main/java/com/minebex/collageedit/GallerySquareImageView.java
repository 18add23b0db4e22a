/*
 * Image view that measures normally, then sets its height equal to its measured width, so each
 * tile comes out square.
 */
package com.minebex.collageedit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GallerySquareImageView extends AppCompatImageView {
    public GallerySquareImageView(Context context) {
        super(context, null, 0);
    }

    public GallerySquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GallerySquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        // Height follows width: a measure of 300 px wide gives 300 by 300, whatever height the
        // parent offered.
        this.setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
