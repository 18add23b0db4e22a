package com.minebex.collageedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import app.collage.view.EmptyRecyclerAdapter;
import app.collage.view.IconAdapter;
import app.collage.view.NoOpCallback;
import app.collage.view.cell.CellGroup;
import app.collage.view.cell.CollageCell;

import b.a.a.m;

import java.util.ArrayList;
import java.util.List;

// PLACEHOLDER so that the build compiles; the editor work replaces it.
public class CollageActivity extends m {
    public CollageView collageView;
    public Dialog dialog;
    public int collageWidth, collageHeight;
    public List<EmptyRecyclerAdapter> menuAdapters = new ArrayList<>();
    public View subMenuView;
    public Bitmap[] sourceBitmaps;
    public boolean freeStyle;
    public Bitmap backgroundBitmap;
    public int cellStyle;
    public Object cellSetting;
    public IconAdapter layoutAdapter;

    public void onSingleImageLeft() {
    }

    public class CollageView extends View {
        public CollageActivity activity = CollageActivity.this;
        public int selectedIndex, currentGroup, layoutWidth, layoutHeight, editMode;
        public List<CellGroup> cellGroups = new ArrayList<>();
        public List<Float> groupScales = new ArrayList<>();
        public Bitmap[] maskBitmaps;
        public int[] maskResIds;
        public NoOpCallback cellCallback;
        public float zoom = 1;
        public Matrix animMatrix = new Matrix(), savedMatrix = new Matrix();
        public long lastFrameTime, frameDelay;
        public int frameDuration, animationStep, halfSteps, totalSteps, baseOffset;
        public Rect dirtyRect = new Rect();

        public CollageView(Context context) {
            super(context);
        }

        public int getMaskIndex(int maskId) {
            return -1;
        }

        public Bitmap loadMaskBitmap(int maskId) {
            return null;
        }

        public float computeScale(CollageCell[] cells) {
            return 0;
        }

        public void resize(int width, int height) {
        }

        public void updateCells() {
        }

        public void setGroupValue(int group, float value) {
        }

        public void applyOffset(Matrix matrix, int offset) {
        }

        public void applyPrimaryOption(int position) {
        }

        public void applySecondaryOption(int position) {
        }
    }
}
