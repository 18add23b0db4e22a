/*
 * Produces the fixed templates for an image count, two per count. Each template is a list of cell
 * polygons in fractions of the collage's width and height, with optional cells drawn through a
 * mask. Templates are added in the same order as the icons in that count's row of layoutIcons.
 * rect and polygon turn corner values into PointF arrays.
 */
package app.collage.view.layout;

import android.graphics.PointF;

import com.minebex.collagemaker.collageedit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the collage layouts (templates) for a number of images.
 */
public class LayoutBuilder {
    /**
     * One row per image count (row 0 is one image), one icon per template of that count.
     */
    public static final int[][] layoutIcons = {
            {R.drawable.editor_layout_1_square, R.drawable.editor_layout_1_circle},
            {R.drawable.editor_layout_2_columns, R.drawable.editor_layout_2_diagonal},
            {R.drawable.editor_layout_3_columns, R.drawable.editor_layout_3_big_left},
            {R.drawable.editor_layout_4_grid, R.drawable.editor_layout_4_top}};

    public List<Template> templates = new ArrayList<>();

    /**
     * One layout: a polygon per cell, with points as fractions of the collage's width and height.
     */
    public static class Template {
        public List<PointF[]> points;
        /**
         * Cells drawn through a mask, or null.
         */
        public List<CellRegion> regions;
        /**
         * Per-cell shapes, or null; these templates have none.
         */
        public int[][] shapes;
        /**
         * Cell selected when the layout is shown; -1 for none.
         */
        public int defaultIndex = -1;

        public Template(PointF[]... cells) {
            points = Arrays.asList(cells);
        }
    }

    /**
     * @param count number of images, 1 to 4
     * @param width collage width (the points are fractions of it)
     * @param height collage height
     * @param freeStyle unused: this program has fixed layouts only
     */
    public static LayoutBuilder create(int count, int width, int height, boolean freeStyle) {
        LayoutBuilder builder = new LayoutBuilder();
        List<Template> t = builder.templates;
        // One and two thirds, for the three-column splits.
        float third = 1F / 3, twoThirds = 2F / 3;
        if (count == 1) {
            t.add(new Template(rect(0, 0, 1, 1)));
            // The same full square as the first template, but cell 0 is drawn through the circle
            // mask.
            Template circle = new Template(rect(0, 0, 1, 1));
            circle.regions = Arrays.asList(new CellRegion(0, R.drawable.editor_mask_circle));
            t.add(circle);
        } else if (count == 2) {
            t.add(new Template(rect(0, 0, .5F, 1), rect(.5F, 0, 1, 1)));
            // Two quadrilaterals share a slanted edge running from 60% across at the top to 40% at
            // the bottom.
            t.add(new Template(polygon(0, 0, .6F, 0, .4F, 1, 0, 1), polygon(.6F, 0, 1, 0, 1, 1, .4F, 1)));
        } else if (count == 3) {
            t.add(new Template(rect(0, 0, third, 1), rect(third, 0, twoThirds, 1), rect(twoThirds, 0, 1, 1)));
            // A left half, plus the right half split into top and bottom.
            t.add(new Template(rect(0, 0, .5F, 1), rect(.5F, 0, 1, .5F), rect(.5F, .5F, 1, 1)));
        } else {
            // Any count other than 1, 2 or 3 gets these four-cell templates: a 2 by 2 grid, and a
            // top half over three columns.
            t.add(new Template(rect(0, 0, .5F, .5F), rect(.5F, 0, 1, .5F), rect(0, .5F, .5F, 1),
                    rect(.5F, .5F, 1, 1)));
            t.add(new Template(rect(0, 0, 1, .5F), rect(0, .5F, third, 1), rect(third, .5F, twoThirds, 1),
                    rect(twoThirds, .5F, 1, 1)));
        }
        return builder;
    }

    static PointF[] rect(float left, float top, float right, float bottom) {
        // Corners run clockwise from top-left: left, top, right, bottom of 0, 0, 0.5, 1 give
        // (0,0), (0.5,0), (0.5,1), (0,1).
        return polygon(left, top, right, top, right, bottom, left, bottom);
    }

    static PointF[] polygon(float... xy) {
        // Values are read as x, y pairs; with an odd count the last value is dropped.
        PointF[] points = new PointF[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }
}
