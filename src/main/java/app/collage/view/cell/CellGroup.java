/*
 * Pairs one layout's cells with the cell to select whenever CollageView switches to that layout.
 */
package app.collage.view.cell;

/**
 * The cells of one layout.
 */
public class CellGroup {
    public CollageCell[] cells;
    /**
     * Cell selected when this layout is shown; -1 for none.
     */
    public int selectedIndex = -1;

    public CellGroup(CollageCell[] cells) {
        this.cells = cells;
    }
}
