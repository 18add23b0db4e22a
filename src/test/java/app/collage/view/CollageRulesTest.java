/*
 * Robolectric tests with native graphics that check LayoutBuilder's templates and how a
 * CollageCell lays itself out and paints. The draw helper builds one cell from a template polygon,
 * lays it out with a border and paints it over a white 200×200 bitmap. Each pixel check reads out
 * right after the matching draw call, because the next draw wipes it.
 */
package app.collage.view;

import static org.junit.Assert.*;

import android.graphics.*;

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
    /**
     * Shared target for every draw call; it is erased to white before each cell is painted, so
     * only the latest cell's pixels remain.
     */
    Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

    /** Draws cell i of template t for n images, red, on white, with a border. */
    CollageCell draw(int n, int t, int i, Bitmap mask, float border) {
        // Solid red source, so any red pixel in out came from the cell and any white one lies
        // outside its clipped area.
        Bitmap red = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        CollageCell cell = new CollageCell(LayoutBuilder.create(n, 200, 200, false).templates.get(t).points.get(i),
                red, null, 200, 200, mask, false, i, true, null, 0, null);
        cell.layout(200, 200, border);
        out.eraseColor(Color.WHITE);
        cell.draw(new Canvas(out), false);
        return cell;
    }

    @Test
    public void everyTemplateHasEnoughPolygonsAndAnIcon() {
        for (int n = 1; n <= 4; n++) {
            LayoutBuilder layout = LayoutBuilder.create(n, 100, 100, false);
            // The number of templates for n images must match the icon row n-1, and template 0
            // must have exactly n polygons, while other templates may have more.
            assertEquals(LayoutBuilder.layoutIcons[n - 1].length, layout.templates.size());
            assertEquals(n, layout.templates.get(0).points.size());
            for (LayoutBuilder.Template t : layout.templates) {
                assertTrue(t.points.size() >= n);
            }
        }
    }

    @Test
    public void cellFollowsItsPolygonBorderAndMask() {
        // Cell 1 of template 0 for two images, with a border of 20, gets bounds 110..190 by
        // 10..190; just inside its corner is red, while the gutter at x 105 and the left half stay
        // white.
        assertEquals(new RectF(110, 10, 190, 190), draw(2, 0, 1, null, 20).bounds);
        assertEquals(Color.RED, out.getPixel(111, 11));
        assertEquals(Color.WHITE, out.getPixel(105, 100));
        assertEquals(Color.WHITE, out.getPixel(50, 100));
        // With no border, cell 0 of template 1 covers (100,20) but not (100,180), so this template
        // splits the area into top and bottom.
        draw(2, 1, 0, null, 0);
        assertEquals(Color.RED, out.getPixel(100, 20));
        assertEquals(Color.WHITE, out.getPixel(100, 180));
        // The mask id comes from the first region of template 1 for one image; drawn with that
        // mask, the cell keeps its centre red while the corner at (15,15) stays white.
        int maskId = LayoutBuilder.create(1, 1, 1, false).templates.get(1).regions.get(0).maskId;
        draw(1, 1, 0, MaskLoader.load(RuntimeEnvironment.getApplication(), maskId, 64), 0);
        assertEquals(Color.RED, out.getPixel(100, 100));
        assertEquals(Color.WHITE, out.getPixel(15, 15));
    }
}
