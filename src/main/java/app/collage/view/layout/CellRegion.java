/*
 * Ties a template's cell, by its index in the template's points, to the mask drawable it is drawn
 * through.
 */
package app.collage.view.layout;

/**
 * Marks a cell of a template that is drawn through a mask.
 */
public class CellRegion {
    public int cellIndex;
    /**
     * Drawable resource id of the mask.
     */
    public int maskId;

    public CellRegion(int cellIndex, int maskId) {
        this.cellIndex = cellIndex;
        this.maskId = maskId;
    }
}
