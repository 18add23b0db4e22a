package app.collage.view.cell;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class CollageCell {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public RectF bounds = new RectF();

    public CollageCell(PointF[] points, Bitmap bitmap, int[] shape, int width, int height, Bitmap mask,
                       boolean freeStyle, int index, boolean fill, Bitmap background, int style,
                       MaskLoader.MaskListener listener) {
        this.bitmap = bitmap;
    }

    public CollageCell(PointF[] points, Bitmap bitmap, int[] shape, int width, int height,
                       boolean freeStyle, int index, boolean fill, Bitmap background, int style,
                       MaskLoader.MaskListener listener) {
        this.bitmap = bitmap;
    }

    public void applySetting(Object setting) {
    }
}
