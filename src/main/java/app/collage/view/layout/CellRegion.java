package app.collage.view.layout;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class CellRegion {
    public int cellIndex;
    public int maskId;
}
