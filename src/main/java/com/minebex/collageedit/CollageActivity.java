/*
 * Runs the editor for the image paths the gallery passes in. onCreate decodes each image to about
 * the screen width and builds a square CollageView. It also builds the tool, layout and
 * edit-option icon lists and the border slider, then the cell groups, one per template for this
 * image count. CollageView keeps every group laid out at once, each with its own border in
 * groupScales, and the selection is shared by index. Switching layouts changes currentGroup and
 * starts a short shrink animation. save renders the view into a bitmap and writes it as a JPEG.
 */
package com.minebex.collageedit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.view.ActionListener;
import app.collage.view.AnimationRunnable;
import app.collage.view.CloseDialogClickListener;
import app.collage.view.DeleteItemDialogListener;
import app.collage.view.DismissDialogClickListener;
import app.collage.view.EmptyRecyclerAdapter;
import app.collage.view.IconAdapter;
import app.collage.view.NoOpCallback;
import app.collage.view.NoOpDialogListener;
import app.collage.view.PrimaryOptionListener;
import app.collage.view.ScrollToEndRunnable;
import app.collage.view.ScrollToStartRunnable;
import app.collage.view.SecondaryOptionListener;
import app.collage.view.TextSticker;
import app.collage.view.ToolItemSelectListener;
import app.collage.view.adapter.FolderAdapter;
import app.collage.view.cell.CellGroup;
import app.collage.view.cell.CollageCell;
import app.collage.view.cell.MaskLoader;
import app.collage.view.layout.LayoutBuilder;
import app.collage.view.widget.LayoutListener;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The collage editor: shows the chosen images in a layout, with tools to change the layout, delete
 * an image, add a text and set the border; saves the collage as a JPEG.
 */
public class CollageActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public CollageView collageView;
    public Dialog dialog;
    /**
     * Set from the screen width in onCreate; the collage is square, so the height equals the
     * width.
     */
    public int collageWidth;
    public int collageHeight;
    /**
     * Submenus of the tool icons 1 and 2: layouts and edit options.
     */
    public List<EmptyRecyclerAdapter> menuAdapters = new ArrayList<>();
    public View subMenuView;
    /**
     * One decoded bitmap per path, in the order the images were chosen.
     */
    public Bitmap[] sourceBitmaps;
    /**
     * Always false: this program has fixed layouts only.
     */
    public boolean freeStyle;
    /**
     * No background image is set: the cells draw over the collage's background colour.
     */
    public Bitmap backgroundBitmap;
    /**
     * Colour that marks the selected cell.
     */
    public int cellStyle = 0xFFFFC107;
    /**
     * Free-style cell setting; unused.
     */
    public int cellSetting;
    /**
     * Icons of the templates for this image count, taken from that count's row of layoutIcons.
     */
    public IconAdapter layoutAdapter;
    public LayoutListener layoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        collageWidth = getResources().getDisplayMetrics().widthPixels;
        collageHeight = collageWidth;
        // Sent by the gallery, which allows 1 to 4 images, so paths.length - 1 below is a valid
        // row of layoutIcons.
        String[] paths = getIntent().getStringArrayExtra("paths");
        sourceBitmaps = new Bitmap[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // Decoded at most about the collage's size.
            sourceBitmaps[i] = FolderAdapter.decode(new File(paths[i]), collageWidth);
        }
        // Created only after collageWidth is set, because CollageView copies it into layoutWidth
        // and layoutHeight when constructed.
        collageView = new CollageView();
        ((FrameLayout) findViewById(R.id.collage_container)).addView(collageView);
        layoutListener = new LayoutListener(new ActionListener(this));

        subMenuView = findViewById(R.id.sub_menu);
        RecyclerView optionView = findViewById(R.id.option_list);
        layoutAdapter = new IconAdapter(LayoutBuilder.layoutIcons[paths.length - 1],
                new PrimaryOptionListener(this), 0, 0, false, true);
        menuAdapters.add(layoutAdapter);
        // Delete, then text: the same order as applySecondaryOption's options 0 and 1.
        menuAdapters.add(new IconAdapter(new int[] {R.drawable.editor_option_delete, R.drawable.editor_option_text},
                new SecondaryOptionListener(this), 0, 0, false, false));
        RecyclerView toolView = findViewById(R.id.tool_list);
        toolView.setAdapter(new IconAdapter(new int[] {R.drawable.editor_tool_none, R.drawable.editor_tool_layouts,
                R.drawable.editor_tool_edit}, new ToolItemSelectListener(this, optionView), 0, 0, false, true));
        // Shows once that the tool row scrolls.
        HorizontalScrollView toolScroll = findViewById(R.id.tool_scroll);
        toolScroll.post(new ScrollToEndRunnable(this, toolScroll));
        // 600 ms later it scrolls back, so the row visibly moves and returns.
        toolScroll.postDelayed(new ScrollToStartRunnable(this, toolScroll), 600);
        ((SeekBar) findViewById(R.id.border_bar)).setOnSeekBarChangeListener(this);
        findViewById(R.id.editor_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.editor_save).setOnClickListener(v -> save());

        // Runs last, once collageView, the adapters and the decoded images all exist.
        new DeleteItemDialogListener(this).buildGroups(-1, collageWidth, collageHeight, null,
                sourceBitmaps.length, sourceBitmaps, sourceBitmaps);
    }

    /**
     * Called when one image is left; it cannot be deleted, and the toast says so.
     */
    public void onSingleImageLeft() {
        Toast.makeText(this, R.string.editor_last_image, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the collage (cells and texts) as a JPEG into the folder that Saved lists.
     */
    public void save() {
        // The selection mark is not saved.
        collageView.selectedIndex = -1;
        // invalidate only refreshes the screen. The draw below reads selectedIndex directly, so
        // the bitmap has no mark, and the selection stays cleared afterwards.
        collageView.invalidate();
        Bitmap bitmap = Bitmap.createBitmap(collageWidth, collageHeight, Bitmap.Config.ARGB_8888);
        // View.draw paints the background colour, then onDraw's cells and texts, under the current
        // animMatrix.
        collageView.draw(new Canvas(bitmap));
        // A folder named after the app at the top of external storage; mkdirs does nothing if it
        // already exists.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        folder.mkdirs();
        // The current time in milliseconds gives each save a new name.
        File file = new File(folder, "collage_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; JPEG has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(this, getString(R.string.editor_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving; the yes and no buttons each get a listener holding this
        // activity.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.exit_yes).setOnClickListener(new CloseDialogClickListener(this));
        dialog.findViewById(R.id.exit_no).setOnClickListener(new DismissDialogClickListener(this));
        dialog.show();
    }

    /**
     * The border slider sets the current layout's border.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider's value is used as the border in pixels, whether the user or code moved it.
        // Only the current layout changes; the others keep their own borders.
        collageView.setGroupValue(collageView.currentGroup, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Draws the current layout's cells and the texts.
     */
    public class CollageView extends View {
        /**
         * The outer activity, used for the submenu and dialogs.
         */
        public CollageActivity activity = CollageActivity.this;
        /**
         * Selected cell (same index in every group), or -1.
         */
        public int selectedIndex = -1;
        /**
         * One group per template for the image count, all laid out at once; currentGroup picks the
         * one drawn.
         */
        public List<CellGroup> cellGroups = new ArrayList<>();
        /**
         * Border (space between cells) of each group, in step with cellGroups.
         */
        public List<Float> groupScales = new ArrayList<>();
        /**
         * An index into both cellGroups and groupScales.
         */
        public int currentGroup;
        /**
         * Copied from the activity's size when the view is created.
         */
        public int layoutWidth = collageWidth;
        public int layoutHeight = collageHeight;
        /**
         * Mask drawables the templates use, and their bitmaps once loaded.
         */
        public int[] maskResIds = {R.drawable.editor_mask_circle};
        /**
         * Same order as maskResIds, so getMaskIndex gives the slot.
         */
        public Bitmap[] maskBitmaps;
        public NoOpCallback cellCallback = new NoOpCallback(this, CollageActivity.this);
        /**
         * Always 1: the collage is not zoomed.
         */
        public float zoom = 1F;
        /**
         * Transform of the whole collage; the layout animation shrinks it and then restores
         * savedMatrix.
         */
        public Matrix animMatrix = new Matrix();
        public Matrix savedMatrix = new Matrix();
        public long lastFrameTime;
        /**
         * 16 ms per frame is about 60 frames a second.
         */
        public int frameDuration = 16;
        public long frameDelay = 16;
        public int totalSteps = 12;
        public int halfSteps = totalSteps / 2;
        /**
         * Starts at totalSteps: no animation is running.
         */
        public int animationStep = totalSteps;
        public int baseOffset;
        public Rect dirtyRect = new Rect();
        public AnimationRunnable animation = new AnimationRunnable(this, CollageActivity.this);
        /**
         * Edit mode; 0 (plain) is the only one.
         */
        public int editMode;
        public List<TextSticker> texts = new ArrayList<>();

        public CollageView() {
            super(CollageActivity.this);
            setBackgroundColor(getResources().getColor(R.color.editor_collage_background, null));
        }

        public int getMaskIndex(int maskId) {
            // A linear search that returns -1 when the id is not listed.
            for (int i = 0; i < maskResIds.length; i++) {
                if (maskResIds[i] == maskId) {
                    return i;
                }
            }
            return -1;
        }

        public Bitmap loadMaskBitmap(int maskId) {
            // A square with side layoutWidth; CollageCell stretches it into the cell's bounds
            // anyway.
            return MaskLoader.load(getContext(), maskId, layoutWidth);
        }

        /**
         * The starting border of a group: none for a single cell.
         */
        public float computeScale(CollageCell[] cells) {
            // One fortieth of the width: 27 pixels on a 1080-pixel collage.
            return cells.length > 1 ? layoutWidth / 40F : 0F;
        }

        public void resize(int width, int height) {
            layoutWidth = width;
            layoutHeight = height;
            // requestLayout makes onMeasure report the new size; the cells keep their old layout
            // until updateCells runs.
            requestLayout();
        }

        /**
         * Lays out every group's cells at the current size and borders; takes the current group's
         * selection.
         */
        public void updateCells() {
            for (int group = 0; group < cellGroups.size(); group++) {
                // Reapplying each stored border also lays out every cell at the current size.
                setGroupValue(group, groupScales.get(group));
            }
            selectedIndex = cellGroups.get(currentGroup).selectedIndex;
        }

        /**
         * Sets a group's border (space between its cells); a single cell has none.
         */
        public void setGroupValue(int group, float border) {
            CollageCell[] cells = cellGroups.get(group).cells;
            // Stored before the cells read it back. With one cell the value is ignored and 0 is
            // kept, so a full-square template stays edge to edge.
            groupScales.set(group, cells.length > 1 ? border : 0F);
            for (CollageCell cell : cells) {
                cell.layout(layoutWidth, layoutHeight, groupScales.get(group));
            }
            // Redraws even when the group is not the one shown.
            invalidate();
        }

        /**
         * Sets the matrix to draw the collage shrunk by offset pixels on each side.
         */
        public void applyOffset(Matrix matrix, int offset) {
            // FILL maps the full size onto the inset rect: an offset of 54 on 1080 leaves 972
            // pixels, a scale of 0.9 shifted 54 right and down.
            matrix.setRectToRect(new RectF(0, 0, layoutWidth, layoutHeight),
                    new RectF(offset, offset, layoutWidth - offset, layoutHeight - offset), Matrix.ScaleToFit.FILL);
        }

        /**
         * Shows layout (group) i, with a short animation.
         */
        public void applyPrimaryOption(int i) {
            currentGroup = i;
            selectedIndex = cellGroups.get(i).selectedIndex;
            // Only an idle view saves the matrix and posts the runnable. A switch mid-animation
            // just restarts the count, so a single runnable runs and the saved matrix stays the
            // unshrunk one.
            if (animationStep >= totalSteps) {
                savedMatrix.set(animMatrix);
                post(animation);
            }
            animationStep = 0;
            // Frame timing restarts from now, in nanoseconds.
            lastFrameTime = System.nanoTime();
        }

        /**
         * -1 hides the submenu and clears the selection; 0 deletes the selected image; 1 adds a text.
         */
        public void applySecondaryOption(int option) {
            if (option == -1) {
                selectedIndex = -1;
                activity.subMenuView.setVisibility(GONE);
                invalidate();
            } else if (option == 0) {
                // Every template for a count has that many cells, so group 0's length is the image
                // count.
                if (cellGroups.get(0).cells.length == 1) {
                    activity.onSingleImageLeft();
                } else if (selectedIndex >= 0) {
                    // Reached only with a selection; with none, delete does nothing.
                    new AlertDialog.Builder(activity).setMessage(R.string.editor_delete_image)
                            .setPositiveButton(R.string.editor_yes, new DeleteItemDialogListener(activity))
                            .setNegativeButton(R.string.editor_no, new NoOpDialogListener(activity)).show();
                }
            } else if (option == 1) {
                // An empty entry is dropped by addText.
                EditText input = new EditText(activity);
                new AlertDialog.Builder(activity).setTitle(R.string.editor_add_text).setView(input)
                        .setPositiveButton(android.R.string.ok, (d, which) -> addText(input.getText().toString()))
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        }

        /**
         * Puts a text with its shadow in the middle of the collage.
         */
        public void addText(String text) {
            if (text.isEmpty()) {
                return;
            }
            TextSticker sticker = new TextSticker();
            sticker.text = text;
            // The shadow goes on before measuring, on the same paint the text is drawn with.
            sticker.shadowStyle.apply(sticker.paint);
            // Centres the text horizontally: a 200-pixel-wide text on a 1080-pixel collage starts
            // at 440.
            sticker.x = (layoutWidth - sticker.paint.measureText(text)) / 2;
            // y is the baseline, so the text sits just above the middle.
            sticker.y = layoutHeight / 2F;
            texts.add(sticker);
            invalidate();
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Always exactly layoutWidth by layoutHeight, whatever the parent offers.
            setMeasuredDimension(layoutWidth, layoutHeight);
        }

        /**
         * A touch selects the cell under it, or clears the selection.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CollageCell[] cells = cellGroups.get(currentGroup).cells;
                selectedIndex = -1;
                // There is no break, so where cells overlap the last one hit wins; a miss leaves
                // -1.
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].contains(event.getX(), event.getY())) {
                        selectedIndex = i;
                    }
                }
                invalidate();
            }
            // Returning true for every event keeps the rest of the gesture coming here.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            // Only the cells go through animMatrix; the texts are drawn after the restore, so the
            // animation does not shrink them.
            canvas.concat(animMatrix);
            CollageCell[] cells = cellGroups.get(currentGroup).cells;
            for (int i = 0; i < cells.length; i++) {
                // Drawn in array order, so later cells cover earlier ones.
                cells[i].draw(canvas, i == selectedIndex);
            }
            canvas.restore();
            for (TextSticker sticker : texts) {
                canvas.drawText(sticker.text, sticker.x, sticker.y, sticker.paint);
            }
        }
    }
}
