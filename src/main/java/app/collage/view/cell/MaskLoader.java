/*
 * Renders a drawable resource into a new square bitmap so it can serve as a cell's mask; the
 * drawable is stretched to fill the whole square.
 */
package app.collage.view.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Loads mask drawables as bitmaps.
 */
public class MaskLoader {

    /**
     * Listener for mask events; it has no methods to implement.
     */
    public interface MaskListener {
    }

    /**
     * Draws the drawable resource on a square bitmap of the given side.
     */
    public static Bitmap load(Context context, int resId, int size) {
        // ARGB_8888 keeps the alpha channel that the DST_IN masking reads.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = context.getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
