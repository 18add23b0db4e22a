/*
 * Turns a cell's fractional polygon into a pixel path, fits its bitmap into the polygon's inset
 * bounding box, and draws it clipped to the polygon. Drawing cuts the border from the edge,
 * applies an optional mask in an off-screen layer and strokes a selection mark. layout must run
 * again after any size or border change, since path, edgePath, bounds and matrix all come from it.
 */
package app.collage.view.cell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * One image of the collage, drawn clipped to its polygon.
 */
public class CollageCell {
    /**
     * Polygon as fractions of the collage size.
     */
    public PointF[] points;
    public Bitmap bitmap;
    /**
     * Mask the image is drawn through, or null.
     */
    public Bitmap mask;
    /**
     * The image's transform inside the cell: it fills the cell, centred.
     */
    public Matrix matrix = new Matrix();
    /**
     * The cell's rectangle in the collage, inset by half the border.
     */
    public RectF bounds = new RectF();
    public Path path = new Path();
    public Path edgePath = new Path();
    public float border;
    public boolean fill;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CollageCell(PointF[] points, Bitmap bitmap, int[] shape, int width, int height, Bitmap mask,
                       boolean freeStyle, int index, boolean fill, Bitmap background, int style,
                       MaskLoader.MaskListener listener) {
        // The mask is set after the other constructor's layout call, which does not read it.
        this(points, bitmap, shape, width, height, freeStyle, index, fill, background, style, listener);
        this.mask = mask;
    }

    /**
     * @param shape unused: no template has shapes
     * @param fill the image fills the cell (else it fits inside)
     * @param style colour that marks the cell when selected
     */
    public CollageCell(PointF[] points, Bitmap bitmap, int[] shape, int width, int height,
                       boolean freeStyle, int index, boolean fill, Bitmap background, int style,
                       MaskLoader.MaskListener listener) {
        this.points = points;
        this.bitmap = bitmap;
        this.fill = fill;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setColor(style);
        // Laid out with no border at first; CollageView.setGroupValue lays it out again with its
        // group's border.
        layout(width, height, 0F);
    }

    /**
     * Places the polygon in a collage of the given size, inset by half the border on each side.
     */
    public void layout(int width, int height, float border) {
        this.border = border;
        path.reset();
        // Each fraction is scaled by the collage size: a point at (0.5, 1) in a 1080 by 1080
        // collage lands at (540, 1080).
        for (PointF p : points) {
            if (path.isEmpty()) {
                path.moveTo(p.x * width, p.y * height);
            } else {
                path.lineTo(p.x * width, p.y * height);
            }
        }
        path.close();
        path.computeBounds(bounds, true);
        bounds.inset(border / 2, border / 2);
        // The border's band along the polygon's edges, cut out when drawing.
        Paint edge = new Paint();
        edge.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the edge, so half the border falls inside the cell; two
        // neighbouring cells together leave one full border between their images.
        edge.setStrokeWidth(border);
        edgePath.reset();
        edge.getFillPath(path, edgePath);
        float sx = bounds.width() / bitmap.getWidth();
        float sy = bounds.height() / bitmap.getHeight();
        // Fill covers the bounds and crops, while fit shows the whole image. Bounds of 540 by 1080
        // and a 1000 by 1000 image give 0.54 and 1.08, so fill scales by 1.08 and the clip trims
        // the sides.
        float scale = fill ? Math.max(sx, sy) : Math.min(sx, sy);
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2,
                bounds.centerY() - bitmap.getHeight() * scale / 2);
    }

    /**
     * Free-style setting; this program has no free style.
     */
    public void applySetting(int setting) {
    }

    public boolean contains(float x, float y) {
        Rect clip = new Rect();
        bounds.roundOut(clip);
        Region region = new Region();
        // Region.setPath needs a clip region, so the polygon is intersected with its rounded-out
        // bounds. A point inside the polygon but within half the border of its bounding box's edge
        // is therefore not contained.
        region.setPath(path, new Region(clip));
        return region.contains((int) x, (int) y);
    }

    public void draw(Canvas canvas, boolean selected) {
        canvas.save();
        canvas.clipPath(path);
        canvas.save();
        if (border > 0) {
            canvas.clipOutPath(edgePath);
        }
        if (mask != null) {
            // The off-screen layer lets DST_IN keep this cell's image only where the mask is
            // opaque, without cutting into what the canvas already holds.
            canvas.saveLayer(bounds, null);
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (mask != null) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, bounds, maskPaint);
            canvas.restore();
        }
        canvas.restore();
        if (selected) {
            // Covers the border and the image's outer 4 pixels.
            markPaint.setStrokeWidth(border + 8F);
            // Drawn inside the polygon clip, so only the inner half of the stroke shows, border /
            // 2 + 4 pixels wide.
            canvas.drawPath(path, markPaint);
        }
        canvas.restore();
    }
}
