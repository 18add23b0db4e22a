/*
 * Removes the selected image from the collage and rebuilds every layout group for the images that
 * remain. onClick copies the working and source bitmaps of every cell except the selected one,
 * recycles the removed pair, and hands the shorter arrays to buildGroups. buildGroups replaces the
 * view's cell groups and their scales with one group per layout template, loading masks into a
 * shared pool on demand. It carries freestyle matrices past the removed slot, then refreshes the
 * layout icon row and resizes and redraws the view.
 */
package app.collage.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;

import app.collage.view.cell.CellGroup;
import app.collage.view.cell.CollageCell;
import app.collage.view.layout.CellRegion;
import app.collage.view.layout.LayoutBuilder;

import com.minebex.collageedit.CollageActivity;

/**
 * Implements deleting an item from the collage grid.
 */
public class DeleteItemDialogListener implements DialogInterface.OnClickListener {
    public final CollageActivity activity;

    /**
     * @param activity an instance of the base activity
     */
    public DeleteItemDialogListener(CollageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view's selected index decides which cell and source bitmap are dropped.
        int selectedItem = activity.collageView.selectedIndex;
        int width = activity.collageWidth;
        int height = activity.collageHeight;
        // The old cells are captured before buildGroups clears the groups, so that freestyle
        // matrices can still be copied from them afterwards.
        CollageCell oldCells[] = activity.collageView.cellGroups.get(0).cells;
        // An index outside the first group, such as -1 for no selection, makes the click do
        // nothing.
        if (selectedItem < 0 || selectedItem >= activity.collageView.cellGroups.get(0).cells.length);
        else {
            // With a single cell this is 0, and buildGroups then leaves the groups as they are.
            int filteredSize = activity.collageView.cellGroups.get(0).cells.length - 1;
            Bitmap filteredBitmaps[] = new Bitmap[filteredSize];
            Bitmap filteredOriginalBitmaps[] = new Bitmap[filteredSize];
            int targetIndex = 0;
            // The loop walks every original cell, and the target index falls one behind after the
            // skipped slot; with 4 cells and selection 1, sources 0, 2 and 3 land in 0, 1 and 2.
            for (int sourceIndex = 0; sourceIndex < filteredBitmaps.length + 1; sourceIndex++) {
                if (sourceIndex != selectedItem) {
                    filteredBitmaps[targetIndex] = activity.collageView.cellGroups.get(0).cells[sourceIndex].bitmap;
                    filteredOriginalBitmaps[targetIndex] = activity.collageView.activity.sourceBitmaps[sourceIndex];
                    targetIndex++;
                }
            }
            // Only the removed pair is recycled; the remaining bitmaps pass by reference into the
            // new arrays and stay in use.
            activity.collageView.activity.sourceBitmaps[selectedItem].recycle();
            activity.collageView.cellGroups.get(0).cells[selectedItem].bitmap.recycle();
            buildGroups(selectedItem, width, height, oldCells, filteredSize, filteredBitmaps, filteredOriginalBitmaps);
        }
    }

    /**
     * Builds one cell group per layout template for the given images; the editor's first build
     * calls it too (selectedItem -1, no old cells).
     */
    public void buildGroups(int selectedItem, int width, int height, CollageCell oldCells[], int filteredSize,
                            Bitmap filteredBitmaps[], Bitmap filteredOriginalBitmaps[]) {
        // No layout exists for zero images.
        if (filteredSize > 0) {
            activity.collageView.cellGroups.clear();
            activity.collageView.groupScales.clear();
            LayoutBuilder layout = LayoutBuilder.create(filteredSize, width, width, activity.collageView.activity.freeStyle);
            // The point count of the first template sets the cell array length for every group,
            // while the loop below fills one cell per remaining image.
            int pointCount = layout.templates.get(0).points.size();
            // The source bitmaps are replaced by the filtered array, so source index i matches
            // cell index i again.
            activity.collageView.activity.sourceBitmaps = filteredOriginalBitmaps;
            int templateIndex = 0;

            while (templateIndex < layout.templates.size())
            {
                CollageCell collage[] = new CollageCell[pointCount];

                int cellIndex = 0;
                while (cellIndex < filteredBitmaps.length) {
                    // The region loop does not break, so when several regions name this cell, the
                    // last one's mask wins.
                    int maskFound = 0;
                    int maskId = 0;
                    if (layout.templates.get (templateIndex).regions != null)
                    {
                        if (!layout.templates.get (templateIndex).regions.isEmpty ())
                        {
                            for (CellRegion region : layout.templates.get (templateIndex).regions)
                            {
                                if (cellIndex == region.cellIndex) {
                                    maskId = region.maskId;
                                    maskFound = 1;
                                }
                            }
                        }
                    }
                    if (1 == maskFound)
                    {
                        // A negative pool index leaves the mask bitmap null, and the cell is built
                        // with no mask image.
                        int index = activity.collageView.getMaskIndex(maskId);
                        Bitmap bitmap = null;
                        if (index >= 0)
                        {
                            // The pool is created lazily, sized to the mask resource list, so each
                            // mask is decoded once and reused by later templates and rebuilds.
                            if (activity.collageView.maskBitmaps == null) {
                                activity.collageView.maskBitmaps =
                                        new Bitmap[activity.collageView.maskResIds.length];
                            }
                            if (activity.collageView.maskBitmaps[index] == null)
                            {
                                bitmap = activity.collageView.loadMaskBitmap(maskId);
                                activity.collageView.maskBitmaps[index] = bitmap;
                                Log.e("CollageView", "load mask bitmap from factory");
                            }
                            else {
                                Log.e("CollageView", "load mask bitmap from pool");
                            }
                            bitmap = activity.collageView.maskBitmaps[index];
                        }
                        // A masked cell gets a null shape and the pooled mask bitmap instead.
                        collage[cellIndex] = new CollageCell(layout.templates.get(templateIndex).points.get(cellIndex),
                                filteredBitmaps[cellIndex], null,
                                activity.collageView.layoutWidth, activity.collageView.layoutHeight, bitmap,
                                activity.collageView.activity.freeStyle, cellIndex, true,
                                activity.collageView.activity.backgroundBitmap, activity.collageView.activity.cellStyle,
                                activity.collageView.cellCallback);
                        // Freestyle cells all receive the activity's shared cell setting.
                        if (activity.collageView.activity.freeStyle) {
                            collage[cellIndex].applySetting(activity.collageView.activity.cellSetting);
                        }
                    }
                    else
                    {
                        // A shape is used only when the template defines shapes and the index
                        // falls inside that array; otherwise the cell has no shape.
                        int shape[] = null;
                        if (layout.templates.get(templateIndex).shapes != null
                                && cellIndex < layout.templates.get(templateIndex).  shapes.length
                                && cellIndex >= 0) {
                            shape = layout.templates.get(templateIndex).shapes[cellIndex];
                        }
                        collage[cellIndex] = new CollageCell(layout.templates.get(templateIndex).points.get(cellIndex),
                                filteredBitmaps[cellIndex], shape,
                                activity.collageView.layoutWidth, activity.collageView.layoutHeight,
                                activity.collageView.activity.freeStyle,
                                cellIndex, true, activity.collageView.activity.backgroundBitmap,
                                activity.collageView.activity.cellStyle,
                                activity.collageView.cellCallback);
                        if (activity.collageView.activity.freeStyle) {
                            collage[cellIndex].applySetting(activity.collageView.activity.cellSetting);
                        }
                    }
                    cellIndex++;
                }

                if (activity.collageView.activity.freeStyle) {
                    // Cells before the removed slot keep their matrix at the same index, and later
                    // ones shift down by one; with selection 1 of 4, old 0 goes to 0, old 2 to 1,
                    // old 3 to 2, and old 1 is skipped.
                    for (int oldIndex = 0; oldIndex < oldCells.length; oldIndex++) {
                        if (oldIndex < selectedItem) {
                            collage[oldIndex].matrix.set(oldCells[oldIndex].matrix);
                        }
                        if (oldIndex > selectedItem) {
                            collage[oldIndex - 1].matrix.set(oldCells[oldIndex].matrix);
                        }
                    }

                }
                CellGroup group = new CellGroup(collage);
                // The template's default selection is applied only when it falls inside the group;
                // otherwise the group keeps its own initial selection.
                int selection = layout.templates.get(templateIndex).defaultIndex;
                if (selection >= 0 && selection <  group.cells.length) {
                    group.selectedIndex = selection;
                }
                activity.collageView.cellGroups.add(group);
                // groupScales is filled in step with cellGroups, so index i of each list belongs
                // to the same template.
                activity.collageView.groupScales.add(activity.collageView.computeScale(collage));
                templateIndex++;
            }

            // After a rebuild, the first group is shown and the icon row selection returns to 0 to
            // match.
            activity.collageView.currentGroup = 0;
            IconAdapter layoutAdapter = activity.collageView.activity.layoutAdapter;
            layoutAdapter.selectedPosition = 0;
            // The icon sets are indexed by image count minus one: 3 images use entry 2.
            layoutAdapter.setIconIds(LayoutBuilder.layoutIcons[filteredSize - 1]);
            layoutAdapter.notifyDataSetChanged();
            // Only non-freestyle layouts are resized to the collage dimensions.
            if (!activity.collageView.activity.freeStyle) {
                activity.collageView.resize(width, height);
            }
            activity.collageView.updateCells();
            // Logs, for each cell of the first group, whether its bitmap has been recycled.
            for (int index = 0; index < activity.collageView.cellGroups.get(0).cells.length; index++) {
                Log.e("CollageView", "i " + index + "is recylced " +
                        activity.collageView.cellGroups.get(0).cells[index].bitmap.isRecycled());
            }
            activity.collageView.invalidate();
            // The activity is told when exactly one image is left.
            if (filteredBitmaps.length == 1) {
                activity.collageView.activity.onSingleImageLeft();
            }
            if (filteredSize == 1) {
                // With one image, the group value is set to 0, and at zoom 1 outside freestyle the
                // animation matrix gets offset 3.
                activity.collageView.setGroupValue(0, 0.0F);
                if (activity.collageView.zoom == 1.0F && !activity.collageView.
                        activity.freeStyle) {
                    activity.collageView.applyOffset(activity.collageView.animMatrix, 3);
                }

            }
        }
    }

}
