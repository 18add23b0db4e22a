/*
 * Seek bar that keeps its own reference to the thumb drawable, so getSeekBarThumb can return it.
 */
package com.minebex.collageedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarHint extends AppCompatSeekBar {
    public Drawable thumbDrawable;


    public SeekBarHint(Context context) {
        super(context);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        // Passes the appcompat seekBarStyle attribute as the default style for inflation from
        // layouts.
        super(context, attrs, R.attr.seekBarStyle);
    }

    public SeekBarHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Drawable getSeekBarThumb() {
        return thumbDrawable;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // The field mirrors each thumb passed in, including null, after the base class has applied
        // it.
        thumbDrawable = thumb;
    }

}
