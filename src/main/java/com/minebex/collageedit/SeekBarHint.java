package com.minebex.collageedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import b.a.a_2;
import b.a.e.y;

/**
 * Seek bar that keeps the last thumb drawable set on it, so callers can read it back through
 * getSeekBarThumb.
 */
public class SeekBarHint extends y {
    /**
     * Leave this field without an initializer. setThumb may run from the superclass constructor,
     * and an initializer would overwrite that value afterwards.
     */
    public Drawable thumbDrawable;


    public SeekBarHint(Context context) {
        super(context);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs, a_2.seekBarStyle);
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
        thumbDrawable = thumb;
    }

}
