package app.collage.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.collage.view.cell.CollageCell;
import app.collage.view.cell.MaskLoader;
import app.collage.view.layout.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageRulesTest {
    static CollageCell cell(int count, int template, int index, int size, Bitmap mask) {
        Bitmap red = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        return new CollageCell(LayoutBuilder.create(count, size, size, false).templates.get(template)
                .points.get(index), red, null, size, size, mask, false, index, true, null, 0, null);
    }

    static Bitmap draw(CollageCell cell, int size) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        cell.draw(new Canvas(out), false);
        return out;
    }

    @Test
    public void everyTemplateHasEnoughPolygonsAndAnIcon() {
        for (int n = 1; n <= 4; n++) {
            LayoutBuilder layout = LayoutBuilder.create(n, 100, 100, false);
            assertEquals(LayoutBuilder.layoutIcons[n - 1].length, layout.templates.size());
            // Cell arrays are sized by the first template.
            assertEquals(n, layout.templates.get(0).points.size());
            for (LayoutBuilder.Template t : layout.templates) {
                assertTrue(t.points.size() >= n);
            }
        }
    }

    @Test
    public void cellBoundsAndDrawingFollowPolygonAndBorder() {
        CollageCell right = cell(2, 0, 1, 200, null);
        right.layout(200, 200, 20);
        assertEquals(new RectF(110, 10, 190, 190), right.bounds);
        float[] centre = {5, 10};
        right.matrix.mapPoints(centre);
        assertArrayEquals(new float[] {150, 100}, centre, 0.01F);
        Bitmap out = draw(right, 200);
        assertEquals(Color.RED, out.getPixel(150, 100));
        assertEquals(Color.WHITE, out.getPixel(105, 100));
        assertEquals(Color.WHITE, out.getPixel(50, 100));
        // Left cell of the slanted layout: its right edge runs from x 60 at the top to 40 below.
        out = draw(cell(2, 1, 0, 100, null), 100);
        assertEquals(Color.RED, out.getPixel(50, 10));
        assertEquals(Color.WHITE, out.getPixel(50, 90));
    }

    @Test
    public void maskedCellDrawsOnlyInsideItsMask() {
        int maskId = LayoutBuilder.create(1, 100, 100, false).templates.get(1).regions.get(0).maskId;
        Bitmap mask = MaskLoader.load(RuntimeEnvironment.getApplication(), maskId, 64);
        Bitmap out = draw(cell(1, 1, 0, 100, mask), 100);
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(Color.WHITE, out.getPixel(8, 8));
    }

    @Test
    public void shadowStyleFromNullIsTheDefaultShadow() {
        Paint paint = new Paint();
        new TextSticker().shadowStyle.apply(paint);
        assertEquals(4F, paint.getShadowLayerRadius(), 0);
        assertEquals(2F, paint.getShadowLayerDx(), 0);
        assertEquals(Color.BLACK, paint.getShadowLayerColor());
        ShadowStyle custom = new ShadowStyle(null);
        custom.radius = 9F;
        assertEquals(9F, new ShadowStyle(custom).radius, 0);
    }
}
