package app.collage.view.cell;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class CellGroup {
    public CollageCell[] cells;
    public int selectedIndex;

    public CellGroup(CollageCell[] cells) {
        this.cells = cells;
    }
}
