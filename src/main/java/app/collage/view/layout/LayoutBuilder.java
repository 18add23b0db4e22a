package app.collage.view.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class LayoutBuilder {
    public static int[][] layoutIcons = new int[4][];
    public List<Template> templates = new ArrayList<>();

    public static class Template {
        public List<PointF[]> points = new ArrayList<>();
        public List<CellRegion> regions;
        public int[][] shapes;
        public int defaultIndex;
    }

    public static LayoutBuilder create(int count, int width, int height, boolean freeStyle) {
        return new LayoutBuilder();
    }
}
